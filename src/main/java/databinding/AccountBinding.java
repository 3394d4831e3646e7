/*
 * Holds the account-binding screen's views as final fields so the screen reaches them without
 * lookups; the title bar comes as its own nested binding, and getRoot gives the layout root.
 */
package databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout activity_bind (binding an Alipay account).
 */
public final class AccountBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TitleBarBinding bar;
    public final TextView btnBind;
    public final AppCompatEditText inputAccount;
    public final AppCompatEditText inputUsername;

    /**
     * Stores the views exactly as passed; nothing is looked up or checked, so the caller decides
     * that each one belongs to this layout.
     */
    public AccountBinding(LinearLayoutCompat rootView,
                          TitleBarBinding bar,
                          TextView btnBind,
                          AppCompatEditText inputAccount,
                          AppCompatEditText inputUsername) {
        this.rootView = rootView;
        this.bar = bar;
        this.btnBind = btnBind;
        this.inputAccount = inputAccount;
        this.inputUsername = inputUsername;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
