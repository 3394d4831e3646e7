/*
 * Typed holder for the service screen: a title bar, a RecyclerView, a SmartRefreshLayout and an
 * included empty panel. The constructor stores the views as given. Refresh and empty-state
 * behaviour is not set up here and belongs to whoever uses the binding.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout activity_service.
 */
public final class ServiceBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TitleBarBinding bar;
    public final EmptyViewBinding empty;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartLayout;

    public ServiceBinding(LinearLayoutCompat rootView,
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

    /**
     * getRoot hands back the LinearLayoutCompat root itself, typed as such.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
