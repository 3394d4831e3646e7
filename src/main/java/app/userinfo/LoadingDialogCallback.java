/*
 * Mirrors the view model's loading flag onto the activity's loading dialog: true shows it, false
 * dismisses it.
 */
package app.userinfo;

import com.galmedex.gamebox.userinfo.UserInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingDialogCallback extends Lambda implements Function1 {
    public final UserInfoActivity activity;
    public LoadingDialogCallback(UserInfoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean isLoading = (Boolean) value;
        // A null value fails this check with a NullPointerException rather than counting as false.
        Intrinsics.checkNotNullExpressionValue(isLoading, "isShow");
        if (isLoading.booleanValue()) {
            activity.getLoadingDialog().show();
        } else {
            activity.getLoadingDialog().dismiss();
        }
        return Unit.INSTANCE;
    }
}
