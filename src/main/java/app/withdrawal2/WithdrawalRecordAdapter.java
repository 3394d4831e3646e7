/*
 * Adapter that shows withdrawal records from its public items list in a RecyclerView.
 * onCreateViewHolder inflates the item layout and binds its three TextViews by hand.
 * onBindViewHolder fills in the title, a formatted time and a coloured status label. Callers
 * change items directly and must send the matching notify calls themselves, as
 * WithdrawalRecordCallback does.
 */
package app.withdrawal2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.UserWdBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import base.BaseViewHolder;

import databinding.WithdrawalRecordItemBinding;

public final class WithdrawalRecordAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of UserWdBean. getItemCount and onBindViewHolder read it directly, and
     * WithdrawalRecordCallback replaces or extends it.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Holds the typed binding so onBindViewHolder can reach the three text views without lookups.
     */
    public static final class RecordViewHolder extends BaseViewHolder<WithdrawalRecordItemBinding, UserWdBean> {
        public final WithdrawalRecordItemBinding binding;

        public RecordViewHolder(WithdrawalRecordItemBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecordViewHolder holder = (RecordViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        UserWdBean data = (UserWdBean) this.items.get(position);
        Intrinsics.checkNotNullParameter(data, "data");
        WithdrawalRecordItemBinding withdrawalRecordItemBinding = holder.binding;
        withdrawalRecordItemBinding.tvTitle.setText(data.getTitle());
        long createtime = data.getCreatetime();
        // createtime is treated as seconds. Multiplying by 1000 gives the milliseconds Date
        // expects, for example 1500 becomes 1500000.
        Date date = new Date(createtime * 1000);
        // A new formatter is built on every bind, in the device's default locale, so times show in
        // local wall-clock form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        withdrawalRecordItemBinding.tvTime.setText(simpleDateFormat.format(date));
        String status = data.getStatus();
        TextView textView = withdrawalRecordItemBinding.tvStatus;
        Context context;
        int colorRes;
        // "failed" and "refuse" both show 失败 in the failed colour, "wait" shows 审核, and any other
        // value shows 通过 in the pass colour. A null status would throw here.
        if (status.equals("failed")) {
            textView.setText("失败");
            context = textView.getContext();
            colorRes = R.color.status_failed;
        } else if (status.equals("refuse")) {
            textView.setText("失败");
            context = textView.getContext();
            colorRes = R.color.status_failed;
        } else if (status.equals("wait")) {
            textView.setText("审核");
            context = textView.getContext();
            colorRes = R.color.status_wait;
        } else {
            textView.setText("通过");
            context = textView.getContext();
            colorRes = R.color.status_pass;
        }
        // The colour resource is resolved through the text view's own context so it follows that
        // view's theme.
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_wd_record, parent, false);

        // missingId follows the lookup order tv_status, tv_time, tv_title, so the exception names
        // the first view that was not found.
        int missingId = R.id.tv_status;
        TextView statusView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);

        if (statusView != null) {
            missingId = R.id.tv_time;
            TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);

            if (timeView != null) {
                missingId = R.id.tv_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);

                if (titleView != null) {
                    // The layout root is cast to FrameLayout, so changing the item layout's root
                    // type breaks this line.
                    WithdrawalRecordItemBinding withdrawalRecordItemBinding = new WithdrawalRecordItemBinding((FrameLayout) view, statusView, timeView, titleView);
                    return new RecordViewHolder(withdrawalRecordItemBinding);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
