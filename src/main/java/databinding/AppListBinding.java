/*
 * Inflates the game list layout under a given parent and finds its four views by id, failing at
 * once if one is missing; the private constructor only stores them, so inflate is the one way to
 * get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout fragment_app_list (the games of one category).
 */
public final class AppListBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final ImageView back;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartLayout;

    private AppListBinding(LinearLayoutCompat rootView,
                           ImageView back,
                           TextView titleView,
                           RecyclerView recyclerView,
                           SmartRefreshLayout smartLayout) {
        this.rootView = rootView;
        this.back = back;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /** Inflates fragment_app_list without attaching it to parent. */
    public static AppListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attach false lets the root take layout params suited to that parent
        // while leaving the caller to add it; with a null parent the root's layout_ attributes are
        // not applied.
        View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
        // The cast throws if the layout's root is not a LinearLayoutCompat.
        return new AppListBinding((LinearLayoutCompat) root,
                BindingViews.<ImageView>required(root, R.id.back),
                BindingViews.<TextView>required(root, R.id.title_view),
                BindingViews.<RecyclerView>required(root, R.id.recycler_view),
                BindingViews.<SmartRefreshLayout>required(root, R.id.smart_layout));
    }
}
