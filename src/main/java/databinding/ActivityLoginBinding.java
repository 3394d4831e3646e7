/*
 * Groups the login screen's root and six views in one object; the caller builds it from views
 * already found, and getRoot returns the root typed as ConstraintLayout rather than plain View.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout activity_login; checkbox is the view with id checkbox1.
 */
public final class ActivityLoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnLogin;
    public final TextView btnRegister;
    public final CheckBox checkbox;
    public final AppCompatEditText inputPassword;
    public final AppCompatEditText inputPhone;
    public final TextView readAgree;

    /**
     * Arguments are positional: three are TextViews and two are edit texts, so swapping two of one
     * type compiles yet wires the wrong view; the constructor checks nothing.
     */
    public ActivityLoginBinding(ConstraintLayout rootView,
                                TextView btnLogin,
                                TextView btnRegister,
                                CheckBox checkbox,
                                AppCompatEditText inputPassword,
                                AppCompatEditText inputPhone,
                                TextView readAgree) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.checkbox = checkbox;
        this.inputPassword = inputPassword;
        this.inputPhone = inputPhone;
        this.readAgree = readAgree;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
