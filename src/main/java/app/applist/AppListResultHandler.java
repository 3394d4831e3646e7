/*
 * Handles one page result for the app list. It first dismisses the loading dialog. On success it
 * ends the refresh and load-more indicators, writes the page into the adapter and advances the
 * fragment's page counter. On error it shows the message and ends the refresh as failed. It shares
 * the fragment's page, refreshing flag and smartLayout, and page must be 1 for a result to replace
 * the list rather than append. A result carrying both a success list and an error runs both
 * branches, in that order.
 */
package app.applist;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmedex.gamebox.bean.AppBean;
import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.ToastUtil;

public final class AppListResultHandler extends Lambda implements Function1 {

    public final AppListFragment fragment;

    @Override
    public final Object invoke(Object o) {
        UiResult<List<AppBean>> result = (UiResult<List<AppBean>>) o;
        AppListFragment fragment = this.fragment;
        // The dialog is dismissed before either branch, so it closes on success, on error, and on
        // a result with neither.
        fragment.getLoadingDialog().dismiss();
        List<AppBean> success = result.getSuccess();
        if (success != null) {
            // refreshing marks a pending refresh: the centred toast shows once, then it is
            // cleared.
            if (fragment.refreshing) {
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Toast toast = Toast.makeText(activity, "刷新成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                fragment.refreshing = false;
            }
            SmartRefreshLayout smartLayout = fragment.smartLayout;
            // A null smartLayout means the layout was never set; the uninitialized-property
            // exception is then thrown before the list or page changes.
            if (smartLayout != null) {
                // A page shorter than 20, including an empty one, ends loading more for good.
                if (smartLayout.isLoading() && (success.isEmpty() || success.size() < 20)) {
                    SmartRefreshLayout smartLayout2 = fragment.smartLayout;
                    if (smartLayout2 != null) {
                        smartLayout2.finishLoadMoreWithNoMoreData();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("smartLayout");
                        throw null;
                    }
                } else {
                    smartLayout.finishLoadMore();
                }
                // The refresh indicator is ended on every success, whether the page came from a
                // refresh or from a load-more.
                smartLayout.finishRefresh();
                // An empty page after the first leaves the list untouched; for example, page 3
                // returning nothing neither adds rows nor notifies the adapter.
                if (!success.isEmpty() || fragment.page == 1) {
                    int page = fragment.page;
                    Lazy<AppListAdapter> adapter = fragment.adapter;
                    // Page 1 replaces the list, also by an empty one. Later pages append and
                    // notify only the new range, e.g. 20 held plus 15 new notifies 15 items from
                    // position 20.
                    if (page == 1) {
                        AppListAdapter appListAdapter = adapter.getValue();
                        ArrayList<AppBean> items = appListAdapter.items;
                        items.clear();
                        items.addAll(success);
                        appListAdapter.notifyDataSetChanged();
                    } else {
                        AppListAdapter appListAdapter = adapter.getValue();
                        ArrayList<AppBean> items = appListAdapter.items;
                        int itemCount = items.size();
                        items.addAll(success);
                        appListAdapter.notifyItemRangeInserted(itemCount, success.size());
                    }
                }
                // The counter advances after every success, including an empty page and an empty
                // first page.
                fragment.page++;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("smartLayout");
                throw null;
            }
        }
        ErrorObj errorObj = result.getErrorObj();
        if (errorObj != null) {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // ErrorObj's message is shown as is, after any success handling above.
            ToastUtil.show(context, errorObj.getMsg());
            // smartLayout must be set here too, or the uninitialized-property exception is thrown
            // after the toast has shown.
            SmartRefreshLayout smartLayout = fragment.smartLayout;
            if (smartLayout != null) {
                // An error while loading more ends loading more, whatever the list size.
                smartLayout.finishRefresh(false);
                if (smartLayout.isLoading()) {
                    SmartRefreshLayout smartLayout2 = fragment.smartLayout;
                    if (smartLayout2 != null) {
                        smartLayout2.finishLoadMoreWithNoMoreData();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("smartLayout");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("smartLayout");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public AppListResultHandler(AppListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
