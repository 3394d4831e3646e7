package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffsetHelper extends SheetOffsetCalculator {
    public final SideSheetBehavior<? extends View> sheet;

    public final int getOffsetRange() {
        // Clamped at zero, so when m is below l the range is 0 rather than negative.
        return Math.max(0, this.sheet.m - this.sheet.l);
    }

    public SideSheetOffsetHelper(SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }
}
