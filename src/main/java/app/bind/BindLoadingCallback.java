/*
 * Shows or hides the bind activity's loading dialog according to the Boolean it receives, and only
 * calls show when the dialog is not already showing.
 */
package app.bind;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.galmedex.gamebox.bind.BindActivity;

import kotlin.Unit;

public final class BindLoadingCallback extends Lambda implements Function1 {
    public final BindActivity activity;

    public BindLoadingCallback(BindActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument would throw on unboxing, so callers must always pass true or false.
        boolean show = ((Boolean) obj).booleanValue();
        if (show) {
            if (!this.activity.getLoadingDialog().isShowing()){this.activity.getLoadingDialog().show();}
        } else {
            this.activity.getLoadingDialog().dismiss();
        }
        return Unit.INSTANCE;
    }
}
