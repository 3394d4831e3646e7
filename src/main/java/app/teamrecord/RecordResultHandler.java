package app.teamrecord;

import functions.ResultCallback;

import android.view.View;
import android.widget.FrameLayout;

import com.galmedex.gamebox.bean.TeamWdBean;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.team.record.TeamWdRecordActivity;

import java.util.ArrayList;
import java.util.List;

import lambdas.LambdaBase;
import lang.Unit;
import refreshconstant.RefreshState;

/**
 * 自定义结果处理
 */
public final class RecordResultHandler extends LambdaBase implements ResultCallback {
    public final TeamWdRecordActivity activity;

    @Override
    public final Object invoke(Object p) {
        UiResult result = (UiResult) p;
        // The success payload is expected to be a list of TeamWdBean; it is null when the load did
        // not succeed.
        List<TeamWdBean> items = (List<TeamWdBean>) result.getSuccess();
        if (items != null) {
            // Only an empty first page shows the empty view. An empty later page keeps the list
            // visible and still advances the page.
            if (activity.page == 1 && items.isEmpty()) {//第一页且没有数据
                activity.getBinding().recordList.setVisibility(View.GONE);//隐藏列表
                ((FrameLayout) activity.getBinding().emptyLayout.rootView).setVisibility(View.VISIBLE);//启用空视图
            } else {
                ((FrameLayout) activity.getBinding().emptyLayout.rootView).setVisibility(View.GONE);//隐藏空视图
                activity.getBinding().recordList.setVisibility(View.VISIBLE);//显示列表

                //返回的数据不足一页
                if ((activity.smartLayout.t()) && (items.isEmpty() || items.size() < 20)) {
                    activity.smartLayout.j();//全部加载完毕
                }
                //刷新完毕
                if (activity.smartLayout.A0 == RefreshState.Refreshing) {
                    activity.smartLayout.k();
                }
                if (!items.isEmpty()) {
                    // Page 1 replaces all records. Later pages append and notify only the inserted
                    // range, e.g. 20 held plus 15 new gives notifyItemRangeInserted(20, 15).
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
                activity.page++;
            }
        }
        // Checked after the success branch, so when both are present the error wins and the list
        // stays hidden.
        if (result.getErrorObj() != null) {
            ((FrameLayout) activity.getBinding().emptyLayout.rootView).setVisibility(View.VISIBLE);
            activity.getBinding().recordList.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }


    public RecordResultHandler(TeamWdRecordActivity activity) {
        super(1);
        this.activity = activity;
    }
}
