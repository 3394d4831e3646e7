package income;

import com.galmedex.gamebox.bean.AppBalanceBean;
import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.Userapp;
import com.galmedex.gamebox.income.IncomeActivity;

import databinding.IncomeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.ToastUtil;

/**
 * Shows the app's balance figures on the income screen: the coins that can be used and the total
 * withdrawn. An error shows the server's message.
 */
public final class BalanceCallback extends Lambda implements Function1 {
    public final IncomeActivity activity;

    public BalanceCallback(IncomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UiResult<AppBalanceBean> result = (UiResult<AppBalanceBean>) o;
        AppBalanceBean balance = result.getSuccess();
        if (balance != null && balance.getUserapp() != null) {
            Userapp app = balance.getUserapp();
            IncomeBinding binding = (IncomeBinding) activity.getBinding();
            binding.moneyUse.setText(app.getCoin());
            binding.totalWithdrawal.setText(app.getTotalwd());
        }
        ErrorObj error = result.getErrorObj();
        if (error != null) {
            ToastUtil.show(activity, error.getMsg());
        }
        return Unit.INSTANCE;
    }
}
