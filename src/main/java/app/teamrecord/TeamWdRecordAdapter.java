/*
 * RecyclerView adapter for the team record list. onCreateViewHolder inflates the item layout and
 * binds its three TextViews by hand. onBindViewHolder fills in the money, the formatted creation
 * time and a colored status label. The adapter only reads records; RecordResultHandler fills the
 * list and calls the notify methods.
 */
package app.teamrecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.TeamWdBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import base.BaseViewHolder;
import databinding.ItemTeamWdRecordBinding;

/**
 * 团队记录
 */
public final class TeamWdRecordAdapter extends RecyclerView.Adapter {
    public final ArrayList<TeamWdBean> records = new ArrayList<>();

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_team_wd_record, parent, false);
        // 找不到的子视图ID，用于异常信息
        int missingId = R.id.tv_money;
        // The lookups run in order, and missingId is updated before each one, so the exception
        // names the first ID that is absent.
        TextView tvMoney = (TextView) ViewBindings.findChildViewById(view, R.id.tv_money);
        if (tvMoney != null) {
            missingId = R.id.tv_status;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
            if (tvStatus != null) {
                missingId = R.id.tv_time;
                TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                if (tvTime != null) {
                    // The cast assumes the root of item_team_wd_record is a LinearLayoutCompat.
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    ItemTeamWdRecordBinding binding = new ItemTeamWdRecordBinding(root, tvMoney, tvStatus, tvTime);
                    return new RecordViewHolder(binding);
                }
            }
        }
        // Reached when any of the three child views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        TeamWdBean item = records.get(position);
        ItemTeamWdRecordBinding binding = viewHolder.binding;
        binding.tvMoney.setText(item.getMoney());
        // createtime is treated as seconds and converted to milliseconds for Date; for example, 90
        // becomes 90000.
        long time = item.getCreatetime() * 1000;
        Date date = new Date(time);
        // A new formatter is built on every bind and uses the device's default locale and time
        // zone.
        String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
        binding.tvTime.setText(createTime);
        // 根据状态设置不同颜色
        switch (item.getStatus()) {
            case "wait":
                binding.tvStatus.setText("审核");
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), R.color.status_wait));
                break;
            case "failed":
                binding.tvStatus.setText("失败");
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), R.color.status_failed));
                break;
            case "refuse":
                binding.tvStatus.setText("拒绝");
                // A refusal uses the same color as a failure.
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), R.color.status_failed));
                break;
            default://pass
                binding.tvStatus.setText("通过");
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), R.color.status_pass));
                break;
        }
    }

    @Override
    public final int getItemCount() {
        return records.size();
    }

    /**
     * Keeps the binding in its own field so onBindViewHolder can reach the typed views, and also
     * passes it to BaseViewHolder.
     */
    public static final class RecordViewHolder extends BaseViewHolder<ItemTeamWdRecordBinding, TeamWdBean> {
        public final ItemTeamWdRecordBinding binding;

        public RecordViewHolder(ItemTeamWdRecordBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
