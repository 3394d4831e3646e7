package app.withdrawal;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.AppInfoBean;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.withdrawal.WithdrawalActivity;

public final class CoinRatioObserver extends b6.k_2 implements a6.l_2 {
    public final WithdrawalActivity activity;

    public CoinRatioObserver(WithdrawalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object argument) {
        this.invoke(((UiResult) argument));
        return q5.i_2.a;
    }

    /**
     * Fills tvRule from the formatted coin ratio. An error result leaves the text unchanged.
     */
    public final void invoke(UiResult<? extends AppInfoBean> result) {
        WithdrawalActivity activity = this.activity;


        AppInfoBean data;

        if ((data = result.getSuccess()) != null) {
            String rule = activity.getString(R.string.withdrawal_ruler, new Object[]{m5.AmountFormatter.format(data.getCoin_ratio())});
            WithdrawalActivity.getBinding(activity).tvRule.setText(rule);
        }

    }
}
