/*
 * Marks the user-info screen as having unsaved changes after any edit to a watched text field; the
 * other two callbacks do nothing.
 */
package app.userinfo;

import android.text.Editable;
import android.text.TextWatcher;

import com.galmedex.gamebox.userinfo.UserInfoActivity;

public final class UserInfoTextWatcher implements TextWatcher {
    public final UserInfoActivity activity;
    public UserInfoTextWatcher(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Any change counts, including text set from code and edits that restore the old text.
        activity.hasUnsavedChanges = true;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no op
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // no op
    }
}
