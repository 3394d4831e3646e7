/*
 * Collects the income screen's views in one object made from views already found: a title bar and
 * empty panel as nested bindings, the refresh layout with its list, two text fields and the
 * withdraw button. getRoot hands back the ConstraintLayout root.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.view.FreeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout activity_income.
 */
public final class IncomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TitleBarBinding bar;
    /**
     * Typed as the app's FreeTextView, so its own members are usable without a cast.
     */
    public final FreeTextView btnWithdrawal;
    public final EmptyViewBinding empty;
    public final TextView moneyUse;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartLayout;
    public final TextView totalWithdrawal;

    /**
     * Stores each argument unchecked; the caller supplies the included bar and empty panel already
     * bound.
     */
    public IncomeBinding(ConstraintLayout rootView,
                         TitleBarBinding bar,
                         FreeTextView btnWithdrawal,
                         EmptyViewBinding empty,
                         TextView moneyUse,
                         RecyclerView recyclerView,
                         SmartRefreshLayout smartLayout,
                         TextView totalWithdrawal) {
        this.rootView = rootView;
        this.bar = bar;
        this.btnWithdrawal = btnWithdrawal;
        this.empty = empty;
        this.moneyUse = moneyUse;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
        this.totalWithdrawal = totalWithdrawal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
