package r4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.R;
import databinding.BindingViews;
import databinding.TitleBarBinding;

/**
 * Views of layout activity_withdrawal (withdrawing one app's coins).
 */
public final class ActivityWithdrawalBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final View accountLayout;
    public final TitleBarBinding bar;
    public final TextView btnSubmit;
    public final TextView emptyAccountView;
    public final TextView emptyLimitView;
    public final RecyclerView recyclerView;
    public final TextView tvAccountName;
    public final TextView tvAccountNumber;
    public final TextView tvCoinBalance;
    public final TextView tvRule;
    public final TextView tvTotalWithdrawal;

    private ActivityWithdrawalBinding(LinearLayoutCompat rootView,
                                      View accountLayout,
                                      TitleBarBinding bar,
                                      TextView btnSubmit,
                                      TextView emptyAccountView,
                                      TextView emptyLimitView,
                                      RecyclerView recyclerView,
                                      TextView tvAccountName,
                                      TextView tvAccountNumber,
                                      TextView tvCoinBalance,
                                      TextView tvRule,
                                      TextView tvTotalWithdrawal) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.bar = bar;
        this.btnSubmit = btnSubmit;
        this.emptyAccountView = emptyAccountView;
        this.emptyLimitView = emptyLimitView;
        this.recyclerView = recyclerView;
        this.tvAccountName = tvAccountName;
        this.tvAccountNumber = tvAccountNumber;
        this.tvCoinBalance = tvCoinBalance;
        this.tvRule = tvRule;
        this.tvTotalWithdrawal = tvTotalWithdrawal;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /** Inflates activity_withdrawal without a parent. */
    public static ActivityWithdrawalBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_withdrawal, null, false);
        return new ActivityWithdrawalBinding((LinearLayoutCompat) root,
                BindingViews.<View>required(root, R.id.account_layout),
                TitleBarBinding.bind(BindingViews.required(root, R.id.bar)),
                BindingViews.<TextView>required(root, R.id.btn_submit),
                BindingViews.<TextView>required(root, R.id.empty_account_view),
                BindingViews.<TextView>required(root, R.id.empty_limit_view),
                BindingViews.<RecyclerView>required(root, R.id.recycler_view),
                BindingViews.<TextView>required(root, R.id.tv_account_name),
                BindingViews.<TextView>required(root, R.id.tv_account_number),
                BindingViews.<TextView>required(root, R.id.tv_coin_balance),
                BindingViews.<TextView>required(root, R.id.tv_rule),
                BindingViews.<TextView>required(root, R.id.tv_total_withdrawal));
    }
}
