/*
 * Applies each page of withdrawal records to the activity's list, empty view and refresh layout,
 * using the activity's pageNum to decide whether to replace or append. Page 1 replaces the adapter
 * contents, and later pages append with a range insert. pageNum advances after every applied page.
 * An error result stops any spinner with a failure flag and switches to the empty view.
 */
package app.withdrawal2;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.withdrawal.record.WithdrawalRecordActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WithdrawalRecordCallback extends Lambda implements Function1 {
    public final WithdrawalRecordActivity activity;

    public WithdrawalRecordCallback(WithdrawalRecordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        UiResult uiResult = (UiResult) obj;
        List list = (List) uiResult.getSuccess();
        if (list != null) {
            // An empty first page shows the empty view and does not advance pageNum, so the next
            // request asks for page 1 again.
            if (this.activity.pageNum == 1 && list.isEmpty()) {
                this.activity.getBinding().recyclerView.setVisibility(View.GONE);
                this.activity.getBinding().layoutEmpty.emptyView.setVisibility(View.VISIBLE);
                this.activity.smartLayout.finishRefresh();
            } else {
                this.activity.getBinding().layoutEmpty.emptyView.setVisibility(View.GONE);
                this.activity.getBinding().recyclerView.setVisibility(View.VISIBLE);
                // fewer than a full page of 20 records means there is nothing more to load
                if (this.activity.smartLayout.isLoading()
                        && (list.isEmpty() || list.size() < 20)) {
                    this.activity.smartLayout.finishLoadMoreWithNoMoreData();
                } else if (this.activity.smartLayout.isLoading()) {
                    this.activity.smartLayout.finishLoadMore();
                }
                // Refresh is only finished when one is actually running.
                if (this.activity.smartLayout.getState() == RefreshState.Refreshing) {
                    this.activity.smartLayout.finishRefresh();
                }
                if (!list.isEmpty()) {
                    // The adapter is lazy, so getValue creates it on first use.
                    Lazy<WithdrawalRecordAdapter> adapterSource = this.activity.adapter;
                    int pageNum = this.activity.pageNum;
                    if (pageNum == 1) {
                        WithdrawalRecordAdapter adapter = adapterSource.getValue();
                        ArrayList items = adapter.items;
                        items.clear();
                        items.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        WithdrawalRecordAdapter adapter = adapterSource.getValue();
                        ArrayList items = adapter.items;
                        int size = items.size();
                        items.addAll(list);
                        // For example, 20 existing items plus 20 new ones notifies an insert of 20
                        // at position 20.
                        adapter.notifyItemRangeInserted(size, list.size());
                    }
                }
                // This also runs for an empty later page, so pageNum moves past a page that
                // returned nothing.
                this.activity.pageNum++;
            }
        }
        // Success and error are checked independently. Any error stops the spinners, shows the empty
        // view and hides the list, including items loaded from earlier pages.
        if (uiResult.getErrorObj() != null) {
            if (this.activity.smartLayout.isLoading()) {
                // Passing false ends loading as a failure.
                this.activity.smartLayout.finishLoadMore(false);
            }
            if (this.activity.smartLayout.getState() == RefreshState.Refreshing) {
                this.activity.smartLayout.finishRefresh(false);
            }
            this.activity.getBinding().layoutEmpty.emptyView.setVisibility(View.VISIBLE);
            this.activity.getBinding().recyclerView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
