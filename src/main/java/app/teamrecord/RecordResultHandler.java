/*
 * Kotlin one-argument lambda that applies a UiResult holding a TeamWdBean list to
 * TeamWdRecordActivity. On success it switches between the list and the empty layout, ends the
 * smartLayout spinners and writes the items into the adapter's records list. It reads
 * activity.page to choose between replacing and appending, then advances it. An error result stops
 * the spinners and shows the empty layout.
 */
package app.teamrecord;

import android.view.View;

import com.galmedex.gamebox.bean.TeamWdBean;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.team.record.TeamWdRecordActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 自定义结果处理
 */
public final class RecordResultHandler extends Lambda implements Function1 {
    public final TeamWdRecordActivity activity;

    @Override
    public final Object invoke(Object p) {
        // getSuccess may be null. In that case the success branch is skipped and only the error
        // check below runs.
        UiResult result = (UiResult) p;
        List<TeamWdBean> items = (List<TeamWdBean>) result.getSuccess();
        if (items != null) {
            if (activity.page == 1 && items.isEmpty()) {//第一页且没有数据
                activity.getBinding().recordList.setVisibility(View.GONE);//隐藏列表
                activity.getBinding().emptyLayout.getRoot().setVisibility(View.VISIBLE);//启用空视图
                // page stays at 1 here, because the increment below is only reached in the else
                // branch.
                activity.smartLayout.finishRefresh();
            } else {
                activity.getBinding().emptyLayout.getRoot().setVisibility(View.GONE);//隐藏空视图
                activity.getBinding().recordList.setVisibility(View.VISIBLE);//显示列表

                //返回的数据不足一页
                if ((activity.smartLayout.isLoading()) && (items.isEmpty() || items.size() < 20)) {
                    activity.smartLayout.finishLoadMoreWithNoMoreData();//全部加载完毕
                } else if (activity.smartLayout.isLoading()) {
                    activity.smartLayout.finishLoadMore();
                }
                //刷新完毕
                if (activity.smartLayout.getState() == RefreshState.Refreshing) {
                    activity.smartLayout.finishRefresh();
                }
                if (!items.isEmpty()) {
                    // Page 1 replaces all records and redraws the whole list. Later pages append
                    // and notify only the new range: 20 existing plus 20 new gives
                    // notifyItemRangeInserted(20, 20).
                    if (activity.page == 1) {
                        TeamWdRecordAdapter adapter = activity.adapter.getValue();
                        ArrayList<TeamWdBean> records = adapter.records;
                        records.clear();
                        records.addAll(items);
                        adapter.notifyDataSetChanged();
                    } else {//分页加载
                        TeamWdRecordAdapter adapter = activity.adapter.getValue();
                        ArrayList<TeamWdBean> records = adapter.records;
                        int prevSize = records.size();
                        records.addAll(items);
                        adapter.notifyItemRangeInserted(prevSize, items.size());
                    }
                }
                // Advances after any success except an empty first page, including an empty later
                // page.
                activity.page++;
            }
        }
        // Checked after the success branch, so when both are present the error wins and the list
        // stays hidden. An error also stops the spinners.
        if (result.getErrorObj() != null) {
            if (activity.smartLayout.isLoading()) {
                activity.smartLayout.finishLoadMore(false);
            }
            if (activity.smartLayout.getState() == RefreshState.Refreshing) {
                activity.smartLayout.finishRefresh(false);
            }
            activity.getBinding().emptyLayout.getRoot().setVisibility(View.VISIBLE);
            activity.getBinding().recordList.setVisibility(View.GONE);
        }
        // Returns Unit, as a Function1 standing in for a Kotlin Unit-returning lambda must.
        return Unit.INSTANCE;
    }


    public RecordResultHandler(TeamWdRecordActivity activity) {
        // Declares an arity of one to Kotlin's Lambda base class.
        super(1);
        this.activity = activity;
    }
}
