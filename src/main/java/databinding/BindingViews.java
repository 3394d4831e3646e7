package databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * Lookup of a required view for the binding factories: a layout without the id fails at once,
 * naming it.
 */
public final class BindingViews {
    private BindingViews() {
    }

    public static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
