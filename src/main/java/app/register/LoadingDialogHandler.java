/*
 * Callback that shows the register screen's loading dialog for true and dismisses it for false.
 */
package app.register;

import com.galmedex.gamebox.register.RegisterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 处理注册页加载弹窗显示或隐藏的页面副作用。
public final class LoadingDialogHandler extends Lambda implements Function1 {
    public final RegisterActivity activity;
    public LoadingDialogHandler(RegisterActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object show) {
        // Unboxing throws NullPointerException if a null value is passed.
        boolean visible = (Boolean) show;
        if (visible) {
            activity.getLoadingDialog().show();
        } else {
            activity.getLoadingDialog().dismiss();
        }
        return Unit.INSTANCE;
    }
}
