package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout empty_view, the "no data" panel that lists include; emptyView is its root.
 */
public final class EmptyViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout emptyView;

    public EmptyViewBinding(FrameLayout rootView, FrameLayout emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Binds an included empty_view whose root is view. */
    public static EmptyViewBinding bind(View view) {
        FrameLayout root = (FrameLayout) view;
        return new EmptyViewBinding(root, root);
    }
}
