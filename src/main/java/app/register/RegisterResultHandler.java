/*
 * Callback for a register result: on success it toasts, saves the entered phone and password to
 * Prefs under "account" and "password", stores the user in UserSession, opens the main screen and
 * finishes the register screen; any error message is shown as a toast.
 */
package app.register;

import com.galmedex.gamebox.MainActivity;
import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.Userinfo;
import com.galmedex.gamebox.register.RegisterActivity;

import util.Prefs;
import util.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import session.UserSession;

// 处理注册请求结果，成功后保存账号密码并进入主界面。
public final class RegisterResultHandler extends Lambda implements Function1 {
    public final RegisterActivity activity;
    public RegisterResultHandler(RegisterActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object result) {
        UiResult<Userinfo> uiResult = (UiResult<Userinfo>) result;
        Userinfo user = uiResult.getSuccess();
        if (user != null) {
            ToastUtil.show(activity, "注册成功");
            Prefs.putString("account", activity.getPhoneText());
            Prefs.putString("password", activity.getPasswordText());
            UserSession.userInfo = user;
            MainActivity.Launcher.start(activity);
            activity.finish();
        }
        // Checked separately from success, so a result carrying both runs both branches.
        ErrorObj error = uiResult.getErrorObj();
        if (error != null) {
            ToastUtil.show(activity, error.getMsg());
        }
        return Unit.INSTANCE;
    }
}
