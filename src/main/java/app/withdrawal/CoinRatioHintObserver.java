/*
 * Fills the withdrawal rule text from an app-info result: the coin ratio is formatted into the
 * withdrawal_ruler string and set on tvRule. A result without success data, including an error,
 * leaves the text as it was.
 */
package app.withdrawal;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.AppInfoBean;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.withdrawal.WithdrawalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CoinRatioHintObserver extends Lambda implements Function1 {

    public final WithdrawalActivity activity;

    public CoinRatioHintObserver(WithdrawalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object argument) {
        // The cast is unchecked; a non-UiResult argument throws ClassCastException here.
        this.invoke(((UiResult<? extends AppInfoBean>) argument));
        return Unit.INSTANCE;
    }

    public final void invoke(UiResult<? extends AppInfoBean> result) {
        WithdrawalActivity activity = this.activity;

        AppInfoBean data;


        if ((data = result.getSuccess()) != null) {
            // getString formats the ratio into the resource's placeholder, so a ratio of 100
            // appears where the string expects its argument.
            String rule = activity.getString(R.string.withdrawal_ruler, data.getCoin_ratio());
            activity.getBinding().tvRule.setText(rule);
        }

    }
}
