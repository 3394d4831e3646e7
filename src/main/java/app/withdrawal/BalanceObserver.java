package app.withdrawal;

import android.view.View;

import com.galmedex.gamebox.bean.AppBalanceBean;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.withdrawal.WithdrawalActivity;

import java.util.Collection;

import r4.ActivityWithdrawalBinding;

public final class BalanceObserver extends b6.k_2 implements a6.l_2 {

    public final WithdrawalActivity activity;

    public BalanceObserver(WithdrawalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object argument) {
        this.invoke((UiResult) argument);
        return q5.i_2.a;
    }

    public final void invoke(UiResult<? extends AppBalanceBean> res) {
        WithdrawalActivity activity = this.activity;
        AppBalanceBean data;
        // Balance texts are set on every success. getUserapp() and getMenkan() must not be null
        // here.
        if ((data = (AppBalanceBean) res.getSuccess()) != null) {
            String s = m5.AmountFormatter.formatWithPrefix("累计提现：", data.getUserapp().getTotalwd());
            WithdrawalActivity.getBinding(activity).tvTotalWithdrawal.setText(s);
            ActivityWithdrawalBinding binding = (ActivityWithdrawalBinding) activity.getViewBinding();
            String str = m5.AmountFormatter.format(data.getUserapp().getCoin());
            binding.tvCoinBalance.setText(str);
            Collection menkan = data.getMenkan();
            // A non-empty list replaces all adapter items. An empty one only shows emptyLimitView
            // and keeps the old items.
            if (!menkan.isEmpty()) {
                CoinAdapter coinAdapter = (CoinAdapter) activity.adapter.getValue();
                coinAdapter.items.clear();
                coinAdapter.items.addAll(menkan);
                coinAdapter.notifyDataSetChanged();
            } else {
                ((ActivityWithdrawalBinding) activity.getViewBinding()).emptyLimitView.setVisibility(View.VISIBLE);
            }
        }

        // An error shows the empty-limit view and leaves the earlier balance text as it was.
        if (res.getErrorObj() != null) {
            WithdrawalActivity.getBinding(activity).emptyLimitView.setVisibility(View.VISIBLE);
        }
    }
}
