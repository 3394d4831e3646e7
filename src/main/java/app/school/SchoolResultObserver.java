package app.school;

import android.app.Dialog;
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

/**
 * Handles one UiResult and dismisses the loading dialog first. The success and error parts are
 * checked independently, so both can run for one result.
 */
public final class SchoolResultObserver extends Lambda implements Function1
{
    public SchoolResultObserver(final StudyListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final UiResult uiResult = (UiResult<List<SchoolListBean>>)o;
        ((Dialog)this.fragment.loadingDialog.getValue()).dismiss();
        List<SchoolListBean> list;
        if ((list = (List<SchoolListBean>)uiResult.getSuccess()) != null) {
            final StudyListFragment fragment = this.fragment;
            final SmartRefreshLayout smartLayout = fragment.smartLayout;
            // smartLayout must be set before a result arrives, or this ends in an exception.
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
                smartLayout.finishLoadMore();
            }
            smartLayout.finishRefresh();
            if (!list.isEmpty() || fragment.page == 1) {
                final int page = fragment.page;
                final Lazy adapter = fragment.adapter;
                // Page 1 replaces the whole list, also by an empty one. Later pages append, and
                // the insert starts at the old size. For example, 20 rows plus 20 new rows inserts
                // at 20 with a count of 20.
                if (page == 1) {
                    final SchoolListAdapter schoolListAdapter = (SchoolListAdapter)adapter.getValue();
                    final ArrayList<SchoolListBean> items = schoolListAdapter.items;
                    items.clear();
                    items.addAll(list);
                    schoolListAdapter.notifyDataSetChanged();
                }
                else {
                    final SchoolListAdapter schoolListAdapter2 = (SchoolListAdapter)adapter.getValue();
                    final ArrayList<SchoolListBean> items2 = schoolListAdapter2.items;
                    final int size = items2.size();
                    items2.addAll(list);
                    schoolListAdapter2.notifyItemRangeInserted(size, list.size());
                }
            }
            // The page advances on every success, even an empty one.
            ++fragment.page;
        }
        final ErrorObj errorObj = uiResult.getErrorObj();
        if (errorObj != null) {
            final StudyListFragment fragment2 = this.fragment;
            final Context requireContext = fragment2.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // requireContext throws if the fragment is detached when the error arrives.
            ToastUtil.show(requireContext, errorObj.getMsg());
            final SmartRefreshLayout smartLayout3 = fragment2.smartLayout;
            if (smartLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("smartLayout");
                throw null;
            }
            smartLayout3.finishRefresh(false);
            // Stops further loading after an error while loading more.
            if (smartLayout3.isLoading()) {
                final SmartRefreshLayout smartLayout4 = fragment2.smartLayout;
                if (smartLayout4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smartLayout");
                    throw null;
                }
                smartLayout4.finishLoadMoreWithNoMoreData();
            }
        }
        return Unit.INSTANCE;
    }
    
    public final StudyListFragment fragment;
}
