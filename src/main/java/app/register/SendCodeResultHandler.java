/*
 * Callback for a send-code result: on success it toasts and launches the countdown coroutine, and
 * on error it toasts the message and re-enables the get-code button so the user can retry.
 */
package app.register;

import androidx.lifecycle.ViewModelKt;

import app.viewmodel2.CodeViewModel;
import app.viewmodel2.StartCountdownCoroutine;

import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.register.RegisterActivity;

import util.ToastUtil;

import databinding.RegisterBinding;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// 处理发送验证码请求结果，成功后通过 ViewModel 启动协程。
public final class SendCodeResultHandler extends Lambda implements Function1 {
    public final RegisterActivity activity;
    public SendCodeResultHandler(RegisterActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object result) {
        UiResult<String> uiResult = (UiResult<String>) result;
        String success = uiResult.getSuccess();
        if (success != null) {
            ToastUtil.show(activity, "发送成功");
            CodeViewModel viewModel = activity.getCodeViewModel();
            // Launched in the code ViewModel's scope rather than the activity's, so the countdown
            // follows that ViewModel's lifetime and is cancelled when it is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new StartCountdownCoroutine(viewModel).invoke(continuation));
        }
        // Success and error are checked independently, so a result carrying both runs both
        // branches.
        ErrorObj error = uiResult.getErrorObj();
        if (error != null) {
            ToastUtil.show(activity, error.getMsg());
            ((RegisterBinding) activity.getBinding()).btnGetCode.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
