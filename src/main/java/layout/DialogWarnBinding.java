package layout;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout dialog_warn (a notice).
 */
public final class DialogWarnBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView btnClose;
    public final TextView btnKnow;
    public final TextView tvContent;
    public final TextView tvTitle;

    public DialogWarnBinding(ConstraintLayout rootView,
                             ImageView btnClose,
                             TextView btnKnow,
                             TextView tvContent,
                             TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnKnow = btnKnow;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
