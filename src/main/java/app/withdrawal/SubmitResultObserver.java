/*
 * Handles the withdrawal submit result. On success it toasts the submit string and asks the
 * balance view model to reload the balance for activity.appMark, so the shown balance can change;
 * on error it toasts the error message. Both checks run, so a result with both does both.
 */
package app.withdrawal;

import util.ToastUtil;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.withdrawal.WithdrawalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitResultObserver extends Lambda implements Function1 {
    public final WithdrawalActivity activity;

    public SubmitResultObserver(WithdrawalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object argument) {
        this.invoke(((UiResult) argument));
        return Unit.INSTANCE;
    }

    public final void invoke(UiResult<? extends String> res) {
        WithdrawalActivity activity = this.activity;

        String result;
        // Only non-null matters; the success string's content is not used.
        if ((result = res.getSuccess()) != null) {
            String text = activity.getString(R.string.submit);
            ToastUtil.show(activity, text);
            // Reloads the balance after a successful submit; the result arrives through the
            // balance view model, not here.
            activity.balanceViewModel.getValue().getAppBalance(activity.appMark);
        }

        ErrorObj errorObj;
        if ((errorObj = res.getErrorObj()) != null) {
            ToastUtil.show(activity, errorObj.getMsg());
        }
    }
}
