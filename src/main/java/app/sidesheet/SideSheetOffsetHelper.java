package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffsetHelper extends SheetOffsetCalculator {
    public final SideSheetBehavior<? extends View> sheet;

    public final int getOffsetRange() {
        // The parent's width less the sheet's width and inner margin, clamped at zero, so a sheet
        // wider than its parent gives 0 rather than a negative range.
        return this.sheet.getExpandedOffset();
    }

    public SideSheetOffsetHelper(SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }
}
