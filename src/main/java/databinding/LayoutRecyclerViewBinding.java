/*
 * Holds the generic list layout's views, made from views already found: the title bar and empty
 * panel as nested bindings plus the list and the refresh layout around it. getRoot returns the
 * LinearLayoutCompat root.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout layout_recycler_view (a titled, refreshable list).
 */
public final class LayoutRecyclerViewBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TitleBarBinding bar;
    public final EmptyViewBinding empty;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartLayout;

    /**
     * Only stores its arguments; the caller binds the included bar and empty panel before passing
     * them.
     */
    public LayoutRecyclerViewBinding(LinearLayoutCompat rootView,
                                     TitleBarBinding bar,
                                     EmptyViewBinding empty,
                                     RecyclerView recyclerView,
                                     SmartRefreshLayout smartLayout) {
        this.rootView = rootView;
        this.bar = bar;
        this.empty = empty;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
