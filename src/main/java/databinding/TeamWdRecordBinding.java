/*
 * Builds and holds the team-withdrawal screen's views: a title bar, an empty panel, a record list
 * and a refresh layout. The private constructor leaves inflate as the only way in. Each included
 * layout is first found by its include id and then wrapped by its own bind method. A missing
 * include and a missing view inside the title bar both fail while the binding is built.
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
 * Views of layout activity_team_wd_record (the team withdrawals).
 */
public final class TeamWdRecordBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TitleBarBinding bar;
    public final EmptyViewBinding emptyLayout;
    public final RecyclerView recordList;
    public final SmartRefreshLayout smartLayout;

    private TeamWdRecordBinding(LinearLayoutCompat rootView,
                                TitleBarBinding bar,
                                EmptyViewBinding emptyLayout,
                                RecyclerView recordList,
                                SmartRefreshLayout smartLayout) {
        this.rootView = rootView;
        this.bar = bar;
        this.emptyLayout = emptyLayout;
        this.recordList = recordList;
        this.smartLayout = smartLayout;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /** Inflates activity_team_wd_record without a parent. */
    public static TeamWdRecordBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied until the
        // view is added to a container.
        View root = inflater.inflate(R.layout.activity_team_wd_record, null, false);
        return new TeamWdRecordBinding((LinearLayoutCompat) root,
                TitleBarBinding.bind(BindingViews.required(root, R.id.bar)),
                EmptyViewBinding.bind(BindingViews.required(root, R.id.empty_layout)),
                BindingViews.<RecyclerView>required(root, R.id.record_list),
                BindingViews.<SmartRefreshLayout>required(root, R.id.smart_layout));
    }
}
