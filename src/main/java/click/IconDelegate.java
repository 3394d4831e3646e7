package click;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galmedex.gamebox.R;

/**
 * What a TextInputLayout's end icon does: its drawable, description, click listener and checked
 * state. Subclasses override what they use.
 */
public abstract class IconDelegate {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;

    public IconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    public void setUp() {
    }

    public void tearDown() {
    }

    public int getContentDescriptionResId() {
        return 0;
    }

    public int getIconResId() {
        return 0;
    }

    public boolean isIconCheckable() {
        return false;
    }

    public boolean isIconChecked() {
        return false;
    }

    public View.OnClickListener getOnIconClickListener() {
        return null;
    }

    public void onEditTextAttached(EditText editText) {
    }

    /** Called before the attached text changes. */
    public void onStateChanged() {
    }

    /** Brings the end icon's checked state in line with isIconChecked and redraws it on a change. */
    public final void refreshIconState() {
        if (isIconCheckable() && endIconView != null) {
            boolean wasChecked = endIconView.isChecked();
            if (wasChecked != isIconChecked()) {
                endIconView.setChecked(!wasChecked);
                textInputLayout.refreshEndIconDrawableState();
            }
        }
    }
}
