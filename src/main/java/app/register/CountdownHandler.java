/*
 * Callback taking the remaining countdown seconds: a nonzero value is written as the get-code
 * button's text, and zero restores its label and re-enables it.
 */
package app.register;

import com.galmedex.gamebox.register.RegisterActivity;

import databinding.RegisterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 处理验证码倒计时结果，并在倒计时结束后恢复按钮状态。
public final class CountdownHandler extends Lambda implements Function1 {
    public final RegisterActivity activity;
    public CountdownHandler(RegisterActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object seconds) {
        Integer count = (Integer) seconds;
        if (count == null || count.intValue() != 0) {
            ((RegisterBinding) activity.getBinding()).btnGetCode.setText(String.valueOf(count));
        } else {
            ((RegisterBinding) activity.getBinding()).btnGetCode.setText("获取验证码");
            ((RegisterBinding) activity.getBinding()).btnGetCode.setEnabled(true);
        }
        // Returns Unit because the Kotlin Function1 contract needs a value.
        return Unit.INSTANCE;
    }
}
