/*
 * Click handler for one CoinAdapter row that keeps a single selection: it clears the previously
 * selected bean, marks this row's bean, stores the row's position in the adapter's
 * selectedPosition and passes the bean's wdcoin value to onItemSelected.
 */
package app.withdrawal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmedex.gamebox.bean.WithdrawalLimitBean;

public final class CoinItemClickListener implements View.OnClickListener {
    public final CoinAdapter owner;
    public final WithdrawalLimitBean data;
    public final CoinAdapter.CoinViewHolder holder;

    @Override
    public void onClick(View v) {
        final CoinAdapter owner = this.owner;
        final WithdrawalLimitBean data = this.data;
        final CoinAdapter.CoinViewHolder holder = this.holder;

        // 取消之前选中的项
        if (owner.selectedPosition != RecyclerView.NO_POSITION) {
            ((WithdrawalLimitBean) owner.items.get(owner.selectedPosition)).setSelect(false);
            // Redraws the old row so its radio button unchecks.
            owner.notifyItemChanged(owner.selectedPosition);
        }

        // 设置当前点击的项为选中状态
        data.setSelect(true);
        // The position is read at click time, not bind time, so it reflects where the row is now.
        // Clicking the already selected row clears then re-sets its flag, so it stays selected.
        owner.notifyItemChanged(owner.selectedPosition = holder.getAdapterPosition());

        // 调用点击事件处理函数
        owner.onItemSelected.invoke(data.getWdcoin());
    }

    public CoinItemClickListener(CoinAdapter owner, WithdrawalLimitBean data, CoinAdapter.CoinViewHolder holder) {
        this.owner = owner;
        this.data = data;
        this.holder = holder;
    }

}
