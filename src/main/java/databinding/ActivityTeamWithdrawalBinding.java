/*
 * Builds the team withdrawal screen's binding in one call: inflate creates the layout, looks up
 * each view through BindingViews.required and passes them to the private constructor, which only
 * stores them. The title bar is an included layout bound as its own nested binding. Any id missing
 * from the layout throws at inflate, naming the id, so a renamed view fails on first open rather
 * than on first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.R;

/**
 * Views of layout activity_team_withdrawal (withdrawing the team balance).
 */
public final class ActivityTeamWithdrawalBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    /**
     * Kept as a plain View, so only View members are available on it without a cast.
     */
    public final View accountLayout;
    public final TitleBarBinding bar;
    public final TextView btnChange;
    public final TextView btnSubmit;
    public final TextView emptyAccountView;
    public final RecyclerView recyclerView;
    public final TextView tvAccountName;
    public final TextView tvAccountNumber;
    public final TextView tvMoney;
    public final TextView tvTotalWithdrawal;

    private ActivityTeamWithdrawalBinding(LinearLayoutCompat rootView,
                                          View accountLayout,
                                          TitleBarBinding bar,
                                          TextView btnChange,
                                          TextView btnSubmit,
                                          TextView emptyAccountView,
                                          RecyclerView recyclerView,
                                          TextView tvAccountName,
                                          TextView tvAccountNumber,
                                          TextView tvMoney,
                                          TextView tvTotalWithdrawal) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.bar = bar;
        this.btnChange = btnChange;
        this.btnSubmit = btnSubmit;
        this.emptyAccountView = emptyAccountView;
        this.recyclerView = recyclerView;
        this.tvAccountName = tvAccountName;
        this.tvAccountNumber = tvAccountNumber;
        this.tvMoney = tvMoney;
        this.tvTotalWithdrawal = tvTotalWithdrawal;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /** Inflates activity_team_withdrawal without a parent. */
    public static ActivityTeamWithdrawalBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied at inflation; the code
        // that adds this root supplies its layout params.
        View root = inflater.inflate(R.layout.activity_team_withdrawal, null, false);
        // Arguments follow the constructor order exactly; seven of them are TextViews, so a
        // swapped id compiles yet fills the wrong field. The root cast throws if the layout's root
        // type changes.
        return new ActivityTeamWithdrawalBinding((LinearLayoutCompat) root,
                BindingViews.<View>required(root, R.id.account_layout),
                TitleBarBinding.bind(BindingViews.required(root, R.id.bar)),
                BindingViews.<TextView>required(root, R.id.btn_change),
                BindingViews.<TextView>required(root, R.id.btn_submit),
                BindingViews.<TextView>required(root, R.id.empty_account_view),
                BindingViews.<RecyclerView>required(root, R.id.recycler_view),
                BindingViews.<TextView>required(root, R.id.tv_account_name),
                BindingViews.<TextView>required(root, R.id.tv_account_number),
                BindingViews.<TextView>required(root, R.id.tv_money),
                BindingViews.<TextView>required(root, R.id.tv_total_withdrawal));
    }
}
