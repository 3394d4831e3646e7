package app.withdrawal;

import com.galmedex.gamebox.withdrawal.WithdrawalActivity;

public final class LoadingObserver extends b6.k_2 implements a6.l_2 {
    public final WithdrawalActivity activity;

    public LoadingObserver(WithdrawalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object argument) {
        this.invoke(((Boolean) argument));
        return q5.i_2.a;
    }

    /**
     * Unboxing throws if null is posted. True shows the loading dialog and false dismisses it.
     */
    public final void invoke(Boolean show) {
        if (show) {
            this.activity.getLoadingDialog().show();
        } else {
            this.activity.getLoadingDialog().dismiss();
        }
    }
}
