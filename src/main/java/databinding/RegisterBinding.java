/*
 * Typed holder for the registration screen's views: several text inputs, two text buttons, a
 * checkbox and the included title bar. The constructor only stores what it is given. Nothing here
 * looks views up or checks them, so a null argument stays null in its field until a caller touches
 * it.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout activity_register.
 */
public final class RegisterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * bar wraps the included title_bar, reached through its own binding's title and toolbar
     * fields.
     */
    public final TitleBarBinding bar;
    public final TextView btnGetCode;
    public final TextView btnRegister;
    public final CheckBox checkbox1;
    public final AppCompatEditText inputCode;
    public final AppCompatEditText inputInviteCode;
    public final AppCompatEditText inputPassword;
    public final AppCompatEditText inputPhone;
    public final TextView readAgree;

    public RegisterBinding(ConstraintLayout rootView,
                           TitleBarBinding bar,
                           TextView btnGetCode,
                           TextView btnRegister,
                           CheckBox checkbox1,
                           AppCompatEditText inputCode,
                           AppCompatEditText inputInviteCode,
                           AppCompatEditText inputPassword,
                           AppCompatEditText inputPhone,
                           TextView readAgree) {
        this.rootView = rootView;
        this.bar = bar;
        this.btnGetCode = btnGetCode;
        this.btnRegister = btnRegister;
        this.checkbox1 = checkbox1;
        this.inputCode = inputCode;
        this.inputInviteCode = inputInviteCode;
        this.inputPassword = inputPassword;
        this.inputPhone = inputPhone;
        this.readAgree = readAgree;
    }

    /**
     * The return type is ConstraintLayout rather than ViewBinding's View, so code that needs the
     * root's own type can use it without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
