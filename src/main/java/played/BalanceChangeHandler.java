package played;

import android.view.View;

import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.UserBalanceBean;
import com.galmedex.gamebox.playedapp.PlayedAppActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import databinding.LayoutRecyclerViewBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.ToastUtil;

/**
 * Handles a page of played apps: page 1 replaces the list, a later page is appended, and the page
 * number then moves on. An empty list shows the empty view. A page shorter than 20 means nothing
 * more to load. An error shows the server's message.
 */
public final class BalanceChangeHandler extends Lambda implements Function1 {
    public final PlayedAppActivity activity;

    public BalanceChangeHandler(PlayedAppActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UiResult<List<UserBalanceBean>> result = (UiResult<List<UserBalanceBean>>) o;
        LayoutRecyclerViewBinding binding = (LayoutRecyclerViewBinding) activity.getBinding();
        SmartRefreshLayout smartLayout = activity.smartLayout;
        List<UserBalanceBean> apps = result.getSuccess();
        if (apps != null) {
            BalanceAdapter adapter = (BalanceAdapter) activity.adapter.getValue();
            if (activity.page == 1) {
                adapter.items.clear();
                adapter.items.addAll(apps);
                adapter.notifyDataSetChanged();
            } else {
                int start = adapter.items.size();
                adapter.items.addAll(apps);
                adapter.notifyItemRangeInserted(start, apps.size());
            }
            activity.page++;
            boolean empty = adapter.items.isEmpty();
            binding.empty.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            smartLayout.finishRefresh();
            if (apps.size() < 20) {
                smartLayout.finishLoadMoreWithNoMoreData();
            } else {
                // A full page after a refresh opens loading more again.
                smartLayout.finishLoadMore();
                smartLayout.setNoMoreData(false);
            }
        }
        ErrorObj error = result.getErrorObj();
        if (error != null) {
            ToastUtil.show(activity, error.getMsg());
            smartLayout.finishRefresh(false);
            smartLayout.finishLoadMore(false);
        }
        return Unit.INSTANCE;
    }
}
