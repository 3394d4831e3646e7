/*
 * Drives a text field's end icon as a checkable eye that toggles password masking. The icon counts
 * as checked while the text is visible, that is, when there is no EditText or its transformation
 * is not a PasswordTransformationMethod. Attaching an EditText or any state change refreshes the
 * icon. setUp masks the text only for the input types it tests, and tearDown restores masking
 * whenever an EditText is attached.
 */
package click;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.galmedex.gamebox.R;

public final class PasswordToggleDelegate extends IconDelegate {
    public EditText editText;
    public int iconResId;
    public final IconClickListener clickListener;

    @Override
    public final void setUp() {
        EditText editText = this.editText;
        boolean hasPasswordType = true;
        // hasPasswordType stays true only when an EditText exists and its whole input type equals
        // one of the four values tested here.
        if (editText == null || (!(editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD) && !(editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) && !(editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) && !(editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
            hasPasswordType = false;
        }
        if (hasPasswordType){
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
    }

    public PasswordToggleDelegate(TextInputLayout endLayout, int customIconResId) {
        super(endLayout);
        // The default eye drawable; a nonzero customIconResId replaces it, so passing 0 keeps the
        // default.
        this.iconResId = R.drawable.design_password_eye;
        this.clickListener = new IconClickListener(0, this);
        if (customIconResId != 0) {
            this.iconResId = customIconResId;
        }
    }

    @Override
    public final void onStateChanged() {
        refreshIconState();
    }

    @Override
    public final int getContentDescriptionResId() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconResId() {
        return this.iconResId;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final boolean isIconCheckable() {
        return true;
    }

    @Override
    public final boolean isIconChecked() {
        EditText editText = this.editText;
        // Example: masked text gives false (unchecked), while plain text or no EditText gives
        // true.
        return !(editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        // Stored before refreshIconState so that the refresh reads the newly attached field's
        // transformation.
        this.editText = editText;
        refreshIconState();
    }


    @Override
    public final void tearDown() {
        EditText editText = this.editText;
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
