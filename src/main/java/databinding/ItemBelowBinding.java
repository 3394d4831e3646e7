/*
 * Inflates one invitee row and finds its id and nickname views, throwing at once with the id's
 * name if either is missing; the constructor is private, so every instance comes from inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.R;

/**
 * Views of layout item_below (one invitee).
 */
public final class ItemBelowBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TextView tvId;
    public final TextView tvNickname;

    private ItemBelowBinding(LinearLayoutCompat rootView, TextView tvId, TextView tvNickname) {
        this.rootView = rootView;
        this.tvId = tvId;
        this.tvNickname = tvNickname;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /** Inflates item_below for parent, not attached. */
    public static ItemBelowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies layout params for the root without the row being attached, leaving the
        // caller to add it.
        View root = inflater.inflate(R.layout.item_below, parent, false);
        return new ItemBelowBinding((LinearLayoutCompat) root,
                BindingViews.<TextView>required(root, R.id.tv_id),
                BindingViews.<TextView>required(root, R.id.tv_nickname));
    }
}
