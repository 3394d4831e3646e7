package app.sidesheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleRunnable implements Runnable {

    public final SideSheetBehavior sheet;

    public final int state;

    @Override
    public final void run() {
        // Settles the sheet's view to state, or only records state when the view has gone.
        this.sheet.setState(state);
    }

    public SideSheetSettleRunnable(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }
}
