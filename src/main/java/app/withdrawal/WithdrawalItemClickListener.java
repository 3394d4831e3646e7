/*
 * Click handler for one WithdrawalAdapter row that keeps a single selection: it clears the bean at
 * the old selectedPosition, marks this row's bean, stores the row's current position and passes
 * the bean's wdcoin value to onItemSelected.
 */
package app.withdrawal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmedex.gamebox.bean.WithdrawalLimitBean;

public final class WithdrawalItemClickListener implements View.OnClickListener {
    public final WithdrawalAdapter owner;
    public final WithdrawalLimitBean data;
    public final WithdrawalAdapter.WithdrawalViewHolder holder;

    @Override
    public void onClick(View v) {
        final WithdrawalAdapter owner = this.owner;
        final WithdrawalLimitBean data = this.data;
        final WithdrawalAdapter.WithdrawalViewHolder holder = this.holder;

        // 取消之前选中的项
        if (owner.selectedPosition != RecyclerView.NO_POSITION) {
            ((WithdrawalLimitBean) owner.items.get(owner.selectedPosition)).setSelect(false);
            // Redraws the old row so its radio button unchecks.
            owner.notifyItemChanged(owner.selectedPosition);
        }

        // 设置当前点击的项为选中状态
        data.setSelect(true);
        // The position is read at click time so it reflects the row's current place. Clicking the
        // already selected row clears then re-sets its flag, so it ends selected and both
        // notifications hit the same row.
        owner.notifyItemChanged(owner.selectedPosition = holder.getAdapterPosition());

        // 调用点击事件处理函数
        owner.onItemSelected.invoke(data.getWdcoin());
    }

    public WithdrawalItemClickListener(WithdrawalAdapter owner, WithdrawalLimitBean data, WithdrawalAdapter.WithdrawalViewHolder holder) {
        this.owner = owner;
        this.data = data;
        this.holder = holder;
    }

}
