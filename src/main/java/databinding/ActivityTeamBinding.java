/*
 * Builds the team screen's binding from its layout in one step: inflate creates the view tree,
 * finds each view by id through BindingViews.required and hands them to the private constructor,
 * so inflate is the only way to get an instance. The title bar and empty panel are included
 * layouts and come back as nested bindings. A layout lacking any id fails at inflate time, naming
 * the id, rather than later when the field is used.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout activity_team (team balance, entries and invitees).
 */
public final class ActivityTeamBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TitleBarBinding bar;
    public final TextView btnPromotion;
    public final TextView btnRecord;
    public final TextView btnWithdrawal;
    public final EmptyViewBinding empty;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartLayout;
    public final TextView tvMoney;
    public final TextView tvTotalMoney;
    public final TextView tvTotalWithdrawal;

    /**
     * Private and only storing, so every instance comes from inflate with views it has already
     * checked.
     */
    private ActivityTeamBinding(LinearLayoutCompat rootView,
                                TitleBarBinding bar,
                                TextView btnPromotion,
                                TextView btnRecord,
                                TextView btnWithdrawal,
                                EmptyViewBinding empty,
                                RecyclerView recyclerView,
                                SmartRefreshLayout smartLayout,
                                TextView tvMoney,
                                TextView tvTotalMoney,
                                TextView tvTotalWithdrawal) {
        this.rootView = rootView;
        this.bar = bar;
        this.btnPromotion = btnPromotion;
        this.btnRecord = btnRecord;
        this.btnWithdrawal = btnWithdrawal;
        this.empty = empty;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
        this.tvMoney = tvMoney;
        this.tvTotalMoney = tvTotalMoney;
        this.tvTotalWithdrawal = tvTotalWithdrawal;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /** Inflates activity_team without a parent. */
    public static ActivityTeamBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have nothing to resolve against and are
        // not applied; whoever adds this root supplies its layout params.
        View root = inflater.inflate(R.layout.activity_team, null, false);
        // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat; the
        // arguments follow the constructor's order, and with six TextView arguments a misplaced id
        // still compiles.
        return new ActivityTeamBinding((LinearLayoutCompat) root,
                TitleBarBinding.bind(BindingViews.required(root, R.id.bar)),
                BindingViews.<TextView>required(root, R.id.btn_promotion),
                BindingViews.<TextView>required(root, R.id.btn_record),
                BindingViews.<TextView>required(root, R.id.btn_withdrawal),
                EmptyViewBinding.bind(BindingViews.required(root, R.id.empty)),
                BindingViews.<RecyclerView>required(root, R.id.recycler_view),
                BindingViews.<SmartRefreshLayout>required(root, R.id.smart_layout),
                BindingViews.<TextView>required(root, R.id.tv_money),
                BindingViews.<TextView>required(root, R.id.tv_total_money),
                BindingViews.<TextView>required(root, R.id.tv_total_withdrawal));
    }
}
