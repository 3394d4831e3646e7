package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleRunnable implements Runnable {

    public final SideSheetBehavior sheet;

    public final int state;

    @Override
    public final void run() {
        SideSheetBehavior sheet = this.sheet;
        // The reference may have been cleared between posting and running; then nothing happens.
        View view = (View) sheet.n.get();
        if (view != null) {
            sheet.t(view, state, false);
        }
    }

    public SideSheetSettleRunnable(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }
}
