/*
 * RecyclerView adapter listing WithdrawalLimitBean coin amounts, each row a radio button whose
 * checked state mirrors the bean's select flag. Rows are made by inflating item_coin and binding
 * its three child views into ItemCoinBinding. Each bind installs a CoinItemClickListener that
 * moves the single selection kept in selectedPosition and reports the clicked amount through
 * onItemSelected. items is filled from outside; BalanceObserver replaces it wholesale.
 */
package app.withdrawal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.WithdrawalLimitBean;
import com.galmedex.gamebox.view.MyRadioButton;

import java.util.ArrayList;

import base.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import r4.ItemCoinBinding;

public final class CoinAdapter extends RecyclerView.Adapter {

    /**
     * Untyped list; onBindViewHolder casts each element to WithdrawalLimitBean, so any other
     * element fails at bind time with ClassCastException.
     */
    public final ArrayList items;
    // 记录当前选中的项的索引
    public int selectedPosition = RecyclerView.NO_POSITION; // 初始状态下没有项被选中
    /**
     * Receives the clicked item's getWdcoin() value after its row has been marked selected.
     */
    public final Function1<String, Unit> onItemSelected;

    public CoinAdapter(Function1<String, Unit> onItemSelected) {
        this.onItemSelected = onItemSelected;
        items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoinViewHolder viewHolder = (CoinViewHolder) holder;
        WithdrawalLimitBean data = (WithdrawalLimitBean) items.get(position);
        ItemCoinBinding binding = viewHolder.binding;

        binding.tvCoin.setText(data.getWdcoin());
        MyRadioButton button = binding.coinNum;
        // The check is set from the bean on every bind, so a recycled row shows this item's state
        // rather than the previous item's.
        button.setCheckedInternal(data.getSelect());


        // A new listener per bind captures this row's bean and holder.
        button.setOnClickListener(new CoinItemClickListener(this, data, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin, parent, false);
        // id names the first view that could not be found
        int id = R.id.coin_num;
        // Children are looked up in turn and id is advanced before each lookup, so the exception
        // names the first missing view, e.g. a layout lacking only tv_coin reports tv_coin.
        MyRadioButton button = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.coin_num);
        if (button != null) {
            id = R.id.ic_coin;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_coin);
            if (icon != null) {
                id = R.id.tv_coin;
                TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.tv_coin);
                if (text != null) {
                    // The root of item_coin is cast to ConstraintLayout; a different root type
                    // throws ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    ItemCoinBinding binding = new ItemCoinBinding(layout, button, icon, text);
                    return new CoinAdapter.CoinViewHolder(binding);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Keeps its own binding field so the adapter reaches the typed child views directly.
     */
    public static final class CoinViewHolder extends BaseViewHolder<ItemCoinBinding,WithdrawalLimitBean> {
        public final ItemCoinBinding binding;

        public CoinViewHolder(ItemCoinBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

}
