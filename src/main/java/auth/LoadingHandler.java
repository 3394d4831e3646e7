package auth;

import com.galmedex.gamebox.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Follows the login view model's loading flag: true shows the login screen's loading dialog while
 * the request runs, false closes it once the request ended, with a result or an error.
 */
public final class LoadingHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoadingHandler(LoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        if (Boolean.TRUE.equals(o)) {
            activity.getLoadingDialog().show();
        } else {
            activity.getLoadingDialog().dismiss();
        }
        return Unit.INSTANCE;
    }
}
