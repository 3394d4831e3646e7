package click;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * Password end icon (target: the PasswordToggleDelegate): shows or masks the text, keeps the
 * cursor where it was and updates the icon's checked state.
 */
public final class IconClickListener implements View.OnClickListener {
    private final Object target;

    public IconClickListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
        EditText editText = delegate.editText;
        if (editText == null) {
            return;
        }
        int selection = editText.getSelectionEnd();
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(null);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (selection >= 0) {
            editText.setSelection(selection);
        }
        delegate.refreshIconState();
    }
}
