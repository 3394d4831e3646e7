/*
 * Holds one team withdrawal row's money, status and time views, built from views already found;
 * getRoot returns the row's LinearLayoutCompat.
 */
package databinding;

import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout item_team_wd_record (one team withdrawal).
 */
public final class ItemTeamWdRecordBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TextView tvMoney;
    public final TextView tvStatus;
    public final TextView tvTime;

    /**
     * All three text views share one type, so the caller's argument order alone decides which
     * field gets which view.
     */
    public ItemTeamWdRecordBinding(LinearLayoutCompat rootView,
                                   TextView tvMoney,
                                   TextView tvStatus,
                                   TextView tvTime) {
        this.rootView = rootView;
        this.tvMoney = tvMoney;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
