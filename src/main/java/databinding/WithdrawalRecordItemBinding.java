/*
 * Typed holder for one row of item_user_wd_record: three TextViews in a FrameLayout root. With no
 * inflate or bind method here, whoever builds a row must find the three views and pass them in.
 * The constructor only stores them.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout item_user_wd_record (one withdrawal of the user).
 */
public final class WithdrawalRecordItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvTitle;

    public WithdrawalRecordItemBinding(FrameLayout rootView,
                                       TextView tvStatus,
                                       TextView tvTime,
                                       TextView tvTitle) {
        this.rootView = rootView;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * getRoot returns the FrameLayout given to the constructor, without widening it to View.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
