package app.sidesheet;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateSetter implements AccessibilityViewCommand {

    public final SideSheetBehavior sheet;

    public final int state;

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        SideSheetBehavior sheet = this.sheet;
        sheet.getClass();
        int state = this.state;
        // Only resting states may be requested; dragging and settling are rejected with a named
        // message.
        if (state == SideSheetBehavior.STATE_DRAGGING || state == SideSheetBehavior.STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == SideSheetBehavior.STATE_DRAGGING ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        boolean deferred = false;
        // Without the sheet's view, the state is just recorded by setState and no settle runs.
        if (view != null) {
            SideSheetSettleRunnable sideSheetSettleRunnable = new SideSheetSettleRunnable(sheet, state);
            // While a layout pass is pending on an attached view, settle only after it has run
            if (view.getParent() != null && view.getParent().isLayoutRequested()) {
                if (ViewCompat.isAttachedToWindow(view)) {
                    deferred = true;
                }
            }
            if (deferred) {
                view.post(sideSheetSettleRunnable);
            } else {
                sideSheetSettleRunnable.run();
            }
        } else {
            sheet.setState(state);
        }
        // Always reports the command as handled, whether settled now, posted or recorded.
        return true;
    }

    public SideSheetStateSetter(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }
}
