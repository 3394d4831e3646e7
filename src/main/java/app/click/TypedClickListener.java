package app.click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Close buttons of the dialogs: kind 2 is ConfirmDialog's cancel, kind 3 UpdateNoticeDialog's close
 * icon; both dismiss the dialog given as target.
 */
public final class TypedClickListener implements View.OnClickListener {
    private final Object target;

    public TypedClickListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        ((DialogFragment) target).dismiss();
    }
}
