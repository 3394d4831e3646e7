/*
 * Applies the account-list result to the withdrawal screen. A success switches between the empty
 * view and the account details and sets activity.accountId; an error shows its message as a toast.
 * The generic invoke(Object) casts its argument and forwards to the typed invoke, returning Unit
 * as Function1 requires.
 */
package app.withdrawal;

import android.view.View;

import util.ToastUtil;

import com.galmedex.gamebox.bean.AccountBean;
import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.withdrawal.WithdrawalActivity;

import java.util.List;

import r4.ActivityWithdrawalBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AccountInfoObserver extends Lambda implements Function1 {
    public final WithdrawalActivity  activity;


    public AccountInfoObserver(WithdrawalActivity activity) {
        // super(1) gives the Kotlin Lambda its arity of one argument.
        super(1);
        this.activity = activity;
    }


    @Override
    public Object invoke(Object argument) {
        this.invoke((UiResult) argument);
        return Unit.INSTANCE;
    }

    public final void invoke(UiResult<? extends List<AccountBean>> result) {
        WithdrawalActivity activity = this.activity;

        // Success and error are checked independently, so a result carrying neither changes
        // nothing, and one carrying both updates the views and also shows the toast.
        List<AccountBean> account = result.getSuccess();
        if (account != null) {
            // An empty list shows the empty view, hides accountLayout and forgets the account id.
            if (account.isEmpty()) {
                activity.getBinding().emptyAccountView.setVisibility(View.VISIBLE);
                activity.getBinding().accountLayout.setVisibility(View.GONE);
                activity.accountId = "";
            } else {
                activity.getBinding().emptyAccountView.setVisibility(View.GONE);
                activity.getBinding().accountLayout.setVisibility(View.VISIBLE);
                ActivityWithdrawalBinding binding = activity.getBinding();
                // Only the first account is shown, and its id becomes the activity's accountId.
                binding.tvAccountName.setText(account.get(0).getAccount_name());
                binding.tvAccountNumber.setText(account.get(0).getAccount_number());
                // String.valueOf turns the id into text whatever its type, e.g. 42 becomes "42".
                activity.accountId = String.valueOf(account.get(0).getId());

            }
        }
        ErrorObj errorObj = result.getErrorObj();
        if (errorObj != null) {
            ToastUtil.show(activity, errorObj.getMsg());
        }
    }
}
