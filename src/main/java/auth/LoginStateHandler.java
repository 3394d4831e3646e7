package auth;

import com.galmedex.gamebox.MainActivity;
import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.Userinfo;
import com.galmedex.gamebox.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import session.UserSession;

import util.Prefs;
import util.ToastUtil;

/**
 * Handles the login result: on success the account and password typed for this login are saved
 * for the next start, the user becomes the session user and the main screen replaces this one. An
 * error shows the server's message.
 */
public final class LoginStateHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginStateHandler(LoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UiResult<Userinfo> result = (UiResult<Userinfo>) o;
        Userinfo user = result.getSuccess();
        if (user != null) {
            Prefs.putString("account", activity.phone);
            Prefs.putString("password", activity.password);
            UserSession.userInfo = user;
            MainActivity.Launcher.start(activity);
            activity.finish();
        }
        ErrorObj error = result.getErrorObj();
        if (error != null) {
            ToastUtil.show(activity, error.getMsg());
        }
        return Unit.INSTANCE;
    }
}
