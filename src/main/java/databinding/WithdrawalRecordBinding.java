/*
 * Builds and holds the views of one app's withdrawal screen. It is built exactly like
 * TeamWdRecordBinding: a private constructor, inflate as the only factory, and lookups through
 * BindingViews.required. Only the layout and the ids differ, with layout_empty and recycler_view
 * in place of empty_layout and record_list. A layout missing any required id fails during inflate
 * with that id named.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout activity_withdrawal_record (the withdrawals of one app).
 */
public final class WithdrawalRecordBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TitleBarBinding bar;
    public final EmptyViewBinding layoutEmpty;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartLayout;

    private WithdrawalRecordBinding(LinearLayoutCompat rootView,
                                    TitleBarBinding bar,
                                    EmptyViewBinding layoutEmpty,
                                    RecyclerView recyclerView,
                                    SmartRefreshLayout smartLayout) {
        this.rootView = rootView;
        this.bar = bar;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /** Inflates activity_withdrawal_record without a parent. */
    public static WithdrawalRecordBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's own layout_ attributes are dropped until the view is
        // placed in a container.
        View root = inflater.inflate(R.layout.activity_withdrawal_record, null, false);
        // The root must be a LinearLayoutCompat, or this cast throws. The title bar and empty
        // panel are bound through their own bind methods after being found by include id.
        return new WithdrawalRecordBinding((LinearLayoutCompat) root,
                TitleBarBinding.bind(BindingViews.required(root, R.id.bar)),
                EmptyViewBinding.bind(BindingViews.required(root, R.id.layout_empty)),
                BindingViews.<RecyclerView>required(root, R.id.recycler_view),
                BindingViews.<SmartRefreshLayout>required(root, R.id.smart_layout));
    }
}
