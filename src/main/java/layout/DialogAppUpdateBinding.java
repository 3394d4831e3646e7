package layout;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout dialog_app_update.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnUpdate;
    public final Group noUpdateGroup;
    public final TextView tvUpdate;
    public final Group updateGroup;

    public DialogAppUpdateBinding(ConstraintLayout rootView,
                                  TextView btnUpdate,
                                  Group noUpdateGroup,
                                  TextView tvUpdate,
                                  Group updateGroup) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.noUpdateGroup = noUpdateGroup;
        this.tvUpdate = tvUpdate;
        this.updateGroup = updateGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
