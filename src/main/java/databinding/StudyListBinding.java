/*
 * Builds and holds the views of one study-type page: an image button, a title, a list and a
 * refresh layout. The constructor is private, so inflate is the only way to get one. inflate
 * inflates the layout and then looks up each id through BindingViews.required. A layout missing
 * any of the four ids therefore fails at once with a NullPointerException naming that id, rather
 * than leaving a null field behind.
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
 * Views of layout fragment_study_list (the articles of one study type).
 */
public final class StudyListBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final ImageView actionButton;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartLayout;

    private StudyListBinding(LinearLayoutCompat rootView,
                             ImageView actionButton,
                             TextView titleText,
                             RecyclerView recyclerView,
                             SmartRefreshLayout smartLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /** Inflates fragment_study_list without attaching it to parent. */
    public static StudyListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters for the root. The view
        // comes back unattached, and parent may be null.
        View root = inflater.inflate(R.layout.fragment_study_list, parent, false);
        // The cast expects the layout's root to be a LinearLayoutCompat; any other root type
        // throws ClassCastException here. The lookups follow the constructor's parameter order.
        return new StudyListBinding((LinearLayoutCompat) root,
                BindingViews.<ImageView>required(root, R.id.action_button),
                BindingViews.<TextView>required(root, R.id.title_text),
                BindingViews.<RecyclerView>required(root, R.id.recycler_view),
                BindingViews.<SmartRefreshLayout>required(root, R.id.smart_layout));
    }
}
