package auth;

import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.XieYi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import session.UserSession;

/**
 * Keeps the agreement links from the server in the session, where the agreement spans of the login
 * and register screens read them. It needs no screen, so one instance serves all.
 */
public final class XieYiHandler extends Lambda implements Function1 {
    public static final XieYiHandler INSTANCE = new XieYiHandler();

    public XieYiHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        UiResult<XieYi> result = (UiResult<XieYi>) o;
        XieYi xieYi = result.getSuccess();
        if (xieYi != null) {
            UserSession.USER_AGREEMENT_URL = xieYi.getYonghuxieyi();
            UserSession.PRIVACY_POLICY_URL = xieYi.getYinsixieyi();
        }
        return Unit.INSTANCE;
    }
}
