/*
 * Applies the balance result to the withdrawal screen: the total withdrawn and the coin balance
 * texts, and the list of withdrawal thresholds fed into the activity's CoinAdapter. An error
 * result reveals emptyLimitView. The generic invoke(Object) casts and forwards to the typed
 * invoke.
 */
package app.withdrawal;

import android.view.View;

import com.galmedex.gamebox.bean.AppBalanceBean;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.withdrawal.WithdrawalActivity;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BalanceObserver extends Lambda implements Function1 {

    public final WithdrawalActivity activity;

    public BalanceObserver(WithdrawalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object argument) {
        this.invoke((UiResult) argument);
        return Unit.INSTANCE;
    }

    public final void invoke(UiResult<? extends AppBalanceBean> res) {
        WithdrawalActivity activity = this.activity;
        AppBalanceBean data;
        if ((data = res.getSuccess()) != null) {
            // The total follows a fixed label prefix; getUserapp() is dereferenced directly, so
            // success data must carry it.
            activity.getBinding().tvTotalWithdrawal.setText("累计提现：" + data.getUserapp().getTotalwd());
            activity.getBinding().tvCoinBalance.setText(data.getUserapp().getCoin());
            Collection menkan = data.getMenkan();
            // A non-empty list replaces all adapter items and hides emptyLimitView. An empty one
            // only shows emptyLimitView and keeps the old items.
            if (!menkan.isEmpty()) {
                activity.getBinding().emptyLimitView.setVisibility(View.GONE);
                // adapter.getValue() yields the CoinAdapter instance the activity holds, so the
                // list shown on screen is the one refilled here.
                CoinAdapter coinAdapter = activity.adapter.getValue();
                coinAdapter.items.clear();
                coinAdapter.items.addAll(menkan);
                // The whole list was swapped, so every row is redrawn rather than single items.
                coinAdapter.notifyDataSetChanged();
            } else {
                activity.getBinding().emptyLimitView.setVisibility(View.VISIBLE);
            }
        }

        // Checked apart from success, so an error reveals emptyLimitView even if the same result
        // also filled the list.
        if (res.getErrorObj() != null) {
            activity.getBinding().emptyLimitView.setVisibility(View.VISIBLE);
        }
    }
}
