package app.bind;

import a6.l_2;

import b6.k_2;

import com.galmedex.gamebox.bind.BindActivity;

import q5.i_2;

public final class BindLoadingCallback extends k_2 implements l_2 {
    public final BindActivity activity;

    public BindLoadingCallback(BindActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // True shows the dialog, skipping the call if it is already visible. False always
        // dismisses it.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            if (!this.activity.getLoadingDialog().isShowing()){this.activity.getLoadingDialog().show();}
        } else {
            this.activity.getLoadingDialog().dismiss();
        }
        return i_2.a;
    }
}
