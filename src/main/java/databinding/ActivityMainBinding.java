/*
 * Gathers the main screen's views in one object built from views already found; getRoot returns
 * the root as a LinearLayoutCompat.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.galmedex.gamebox.view.FreeTextView;

/**
 * Views of layout activity_main (the main screen).
 */
public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    /**
     * Typed as plain View, so only View members such as click listeners are open without a cast;
     * the same holds for the other View-typed buttons.
     */
    public final View btnMyIncome;
    public final View btnMyTeam;
    public final TextView btnSearch;
    public final View btnService;
    public final View btnStudy;
    public final View btnUserInfo;
    public final View btnWithdrawalRecord;
    public final ViewPager2 pager;
    public final RecyclerView recyclerView;
    /**
     * Typed as the app's FreeTextView, so that class's own members are reachable without a cast.
     */
    public final FreeTextView tvNotice;

    /**
     * Ten views arrive by position and six share the View type, so two swapped arguments still
     * compile; the constructor only stores them.
     */
    public ActivityMainBinding(LinearLayoutCompat rootView,
                               View btnMyIncome,
                               View btnMyTeam,
                               TextView btnSearch,
                               View btnService,
                               View btnStudy,
                               View btnUserInfo,
                               View btnWithdrawalRecord,
                               ViewPager2 pager,
                               RecyclerView recyclerView,
                               FreeTextView tvNotice) {
        this.rootView = rootView;
        this.btnMyIncome = btnMyIncome;
        this.btnMyTeam = btnMyTeam;
        this.btnSearch = btnSearch;
        this.btnService = btnService;
        this.btnStudy = btnStudy;
        this.btnUserInfo = btnUserInfo;
        this.btnWithdrawalRecord = btnWithdrawalRecord;
        this.pager = pager;
        this.recyclerView = recyclerView;
        this.tvNotice = tvNotice;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
