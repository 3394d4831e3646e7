/*
 * RecyclerView adapter for withdrawal amounts shown as radio buttons, each labelled with a
 * currency sign and the bean's wdcoin, checked when the bean's select flag is set. Rows come from
 * item_money, whose FrameLayout root and single coin_num button form ItemMoneyBinding. Each bind
 * installs a WithdrawalItemClickListener that moves the single selection kept in selectedPosition
 * and reports the amount through onItemSelected.
 */
package app.withdrawal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.WithdrawalLimitBean;
import com.galmedex.gamebox.view.MyRadioButton;

import java.util.ArrayList;

import base.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import r4.ItemMoneyBinding;

public final class WithdrawalAdapter extends RecyclerView.Adapter {

    /**
     * Untyped list; each element is cast to WithdrawalLimitBean when bound.
     */
    public final ArrayList items;
    // 记录当前选中的项的索引
    public int selectedPosition = RecyclerView.NO_POSITION; // 初始状态下没有项被选中
    public final Function1<String, Unit> onItemSelected;

    public WithdrawalAdapter(Function1<String, Unit> onItemSelected) {
        this.onItemSelected = onItemSelected;
        items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WithdrawalViewHolder viewHolder = (WithdrawalViewHolder) holder;
        WithdrawalLimitBean data = (WithdrawalLimitBean) items.get(position);
        ItemMoneyBinding binding = viewHolder.binding;
        MyRadioButton button = binding.coinNum;
        // e.g. wdcoin "50" shows as "￥50".
        button.setText("￥" + data.getWdcoin());
        // The check comes from the bean on every bind, so recycled rows never keep another item's
        // state.
        button.setCheckedInternal(data.getSelect());


        button.setOnClickListener(new WithdrawalItemClickListener(this, data, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_money, parent, false);
        MyRadioButton button = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.coin_num);
        // coin_num is the only required child; without it the exception names that id.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.coin_num)));
        }
        // The root of item_money must be a FrameLayout or the cast throws ClassCastException.
        FrameLayout layout = (FrameLayout) view;
        ItemMoneyBinding binding = new ItemMoneyBinding(layout, button);
        return new WithdrawalViewHolder(binding);
    }

    public static final class WithdrawalViewHolder extends BaseViewHolder<ItemMoneyBinding,WithdrawalLimitBean> {
        public final ItemMoneyBinding binding;

        public WithdrawalViewHolder(ItemMoneyBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

}
