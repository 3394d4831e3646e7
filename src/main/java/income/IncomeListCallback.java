package income;

import android.view.View;

import com.galmedex.gamebox.bean.CoinRecordBean;
import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.income.IncomeActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import databinding.IncomeBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.ToastUtil;

/**
 * Handles a page of income records: page 1 replaces the list, a later page is appended, and the
 * page number then moves on. An empty first page shows the empty view. A page shorter than 20
 * means nothing more to load. An error shows the server's message.
 */
public final class IncomeListCallback extends Lambda implements Function1 {
    public final IncomeActivity activity;

    public IncomeListCallback(IncomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UiResult<List<CoinRecordBean>> result = (UiResult<List<CoinRecordBean>>) o;
        IncomeBinding binding = (IncomeBinding) activity.getBinding();
        SmartRefreshLayout refreshLayout = activity.refreshLayout;
        List<CoinRecordBean> records = result.getSuccess();
        if (records != null) {
            IncomeAdapter adapter = (IncomeAdapter) activity.adapter.getValue();
            if (activity.page == 1) {
                adapter.items.clear();
                adapter.items.addAll(records);
                adapter.notifyDataSetChanged();
            } else {
                int start = adapter.items.size();
                adapter.items.addAll(records);
                adapter.notifyItemRangeInserted(start, records.size());
            }
            activity.page++;
            boolean empty = adapter.items.isEmpty();
            binding.empty.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            refreshLayout.finishRefresh();
            if (records.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // A full page after a refresh opens loading more again.
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(false);
            }
        }
        ErrorObj error = result.getErrorObj();
        if (error != null) {
            ToastUtil.show(activity, error.getMsg());
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
        return Unit.INSTANCE;
    }
}
