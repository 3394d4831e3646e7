package app.register;

import androidx.activity.n_2;

import app.viewmodel2.StartEndTimeCoroutine;
import app.viewmodel2.UserViewModel;

import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.register.RegisterActivity;

import common.ToastUtil;

import databinding.RegisterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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
            UserViewModel viewModel = (UserViewModel) activity.viewModel.getValue();
            n_2.w(ToastUtil.viewModelScope(viewModel), null, new StartEndTimeCoroutine(viewModel, null), 3);
        }
        ErrorObj error = uiResult.getErrorObj();
        if (error != null) {
            ToastUtil.show(activity, error.getMsg());
            ((RegisterBinding) activity.getBinding()).codeButton.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
