package app.sidesheet;

import accessibilitysupport.ViewCommand;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import kotlinsupport.StringBuilders;

import viewsupport.ViewAnimation;
import viewsupport.ViewSupport;

public final class SideSheetStateSetter implements ViewCommand {

    public final SideSheetBehavior sheet;

    public final int state;

    @Override
    public final boolean perform(View view) {
        SideSheetBehavior sheet = this.sheet;
        sheet.getClass();
        int state = this.state;
        // Only resting states may be requested; states 1 and 2 are rejected with a named message.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(StringBuilders.concat(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference weakReference = sheet.n;
        boolean deferred = false;
        // Without a live view reference, the state is just recorded through s and no settle runs.
        if (weakReference != null && weakReference.get() != null) {
            View view2 = (View) sheet.n.get();
            SideSheetSettleRunnable sideSheetSettleRunnable = new SideSheetSettleRunnable(sheet, state);
            // While a layout pass is pending on an attached view, settle only after it has run
            if (view2.getParent() != null && view2.getParent().isLayoutRequested()) {
                WeakHashMap<View, ViewAnimation> weakHashMap = ViewSupport.animations;
                if (ViewSupport.Attachment.isAttachedToWindow(view2)) {
                    deferred = true;
                }
            }
            if (deferred) {
                view2.post(sideSheetSettleRunnable);
            } else {
                sideSheetSettleRunnable.run();
            }
        } else {
            sheet.s(state);
        }
        // Always reports the command as handled, whether settled now, posted or recorded.
        return true;
    }

    public SideSheetStateSetter(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }
}
