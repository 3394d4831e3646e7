/*
 * Applies one UiResult of list rows to StudyListFragment. On success it ends the refresh or
 * load-more on smartLayout, writes the page into the adapter and advances the page counter. On
 * error it shows the message and ends the refresh as failed. A result carrying both a list and an
 * error runs both parts.
 */
package app.school;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.SchoolListBean;
import com.galmedex.gamebox.bean.UiResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.ToastUtil;

public final class SchoolResultObserver extends Lambda implements Function1
{
    public SchoolResultObserver(final StudyListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final UiResult<List<SchoolListBean>> uiResult = (UiResult<List<SchoolListBean>>)o;
        // The loading dialog is dismissed for every result, success or error.
        this.fragment.loadingDialog.getValue().dismiss();
        List<SchoolListBean> list;
        if ((list = uiResult.getSuccess()) != null) {
            final StudyListFragment fragment = this.fragment;
            final SmartRefreshLayout smartLayout = fragment.smartLayout;
            // smartLayout is a late-initialized fragment property; if it is still unset, this
            // throws instead of continuing with null.
            if (smartLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("smartLayout");
                throw null;
            }
            // A short page means there is nothing more to load
            if (smartLayout.isLoading() && (list.isEmpty() || list.size() < 20)) {
                final SmartRefreshLayout smartLayout2 = fragment.smartLayout;
                if (smartLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smartLayout");
                    throw null;
                }
                smartLayout2.finishLoadMoreWithNoMoreData();
            }
            else {
                // A full page of 20 rows, or any success while no load-more is running, only ends
                // the load-more, so later pages can still be requested.
                smartLayout.finishLoadMore();
            }
            // finishRefresh is called on every success, whether the request came from a refresh or
            // a load-more.
            smartLayout.finishRefresh();
            // An empty page after the first leaves the adapter untouched.
            if (!list.isEmpty() || fragment.page == 1) {
                final int page = fragment.page;
                final Lazy<SchoolListAdapter> adapter = fragment.adapter;
                // Page 1 replaces the whole list, also by an empty one. Later pages append, and
                // the insert starts at the old size. For example, 20 rows plus 20 new rows inserts
                // at 20 with a count of 20.
                if (page == 1) {
                    final SchoolListAdapter schoolListAdapter = adapter.getValue();
                    final ArrayList<SchoolListBean> items = schoolListAdapter.items;
                    items.clear();
                    items.addAll(list);
                    schoolListAdapter.notifyDataSetChanged();
                }
                else {
                    final SchoolListAdapter schoolListAdapter = adapter.getValue();
                    final ArrayList<SchoolListBean> items = schoolListAdapter.items;
                    final int size = items.size();
                    items.addAll(list);
                    schoolListAdapter.notifyItemRangeInserted(size, list.size());
                }
            }
            // The counter advances on every success, also after an empty later page; a successful
            // page 3 with no rows still moves page to 4.
            ++fragment.page;
        }
        final ErrorObj errorObj = uiResult.getErrorObj();
        if (errorObj != null) {
            final StudyListFragment fragment = this.fragment;
            final Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ToastUtil.show(context, errorObj.getMsg());
            final SmartRefreshLayout smartLayout = fragment.smartLayout;
            if (smartLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("smartLayout");
                throw null;
            }
            // An error ends the refresh as failed and, if a load-more is running, stops further
            // loading.
            smartLayout.finishRefresh(false);
            if (smartLayout.isLoading()) {
                final SmartRefreshLayout smartLayout2 = fragment.smartLayout;
                if (smartLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smartLayout");
                    throw null;
                }
                smartLayout2.finishLoadMoreWithNoMoreData();
            }
        }
        return Unit.INSTANCE;
    }
    
    public final StudyListFragment fragment;
}
