package session;

import com.galmedex.gamebox.bean.Userinfo;

/** The signed-in user and the agreement links, for the whole process. */
public final class UserSession {
    /** Set by login and register; null until then. */
    public static Userinfo userInfo;
    public static String USER_AGREEMENT_URL = "";
    public static String PRIVACY_POLICY_URL = "";
}
