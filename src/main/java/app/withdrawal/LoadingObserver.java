/*
 * Shows or dismisses the activity's loading dialog as a Boolean value arrives; invoke(Object)
 * casts and forwards to the typed invoke.
 */
package app.withdrawal;

import com.galmedex.gamebox.withdrawal.WithdrawalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingObserver extends Lambda implements Function1 {
    public final WithdrawalActivity activity;

    public LoadingObserver(WithdrawalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object argument) {
        this.invoke(((Boolean) argument));
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean show) {
        // The Boolean is auto-unboxed here, so a null value throws NullPointerException.
        if (show) {
            this.activity.getLoadingDialog().show();
        } else {
            this.activity.getLoadingDialog().dismiss();
        }
    }
}
