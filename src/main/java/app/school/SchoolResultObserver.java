package app.school;

import a6.l_2;

import a7.p0_2;

import android.app.Dialog;
import android.content.Context;

import b6.j_2;
import b6.k_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.SchoolListBean;
import com.galmedex.gamebox.bean.UiResult;

import java.util.ArrayList;
import java.util.List;

import q5.g_2;
import q5.i_2;

/**
 * Handles one UiResult and dismisses the loading dialog first. The success and error parts are
 * checked independently, so both can run for one result.
 */
public final class SchoolResultObserver extends k_2 implements l_2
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
                j_2.l("smartLayout");
                throw null;
            }
            // A short page means there is nothing more to load
            if (smartLayout.t() && (list.isEmpty() || list.size() < 20)) {
                final SmartRefreshLayout smartLayout2 = fragment.smartLayout;
                if (smartLayout2 == null) {
                    j_2.l("smartLayout");
                    throw null;
                }
                smartLayout2.j();
            }
            if (!list.isEmpty()) {
                final int page = fragment.page;
                final g_2 adapter = fragment.adapter;
                // Page 1 replaces the whole list. Later pages append, and the insert starts at the
                // old size. For example, 20 rows plus 20 new rows inserts at 20 with a count of
                // 20.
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
            j_2.e(requireContext, "requireContext()");
            // requireContext throws if the fragment is detached when the error arrives.
            p0_2.P(requireContext, errorObj.getMsg());
            final SmartRefreshLayout smartLayout3 = fragment2.smartLayout;
            if (smartLayout3 == null) {
                j_2.l("smartLayout");
                throw null;
            }
            // Stops further loading after an error while loading more.
            if (smartLayout3.t()) {
                final SmartRefreshLayout smartLayout4 = fragment2.smartLayout;
                if (smartLayout4 == null) {
                    j_2.l("smartLayout");
                    throw null;
                }
                smartLayout4.j();
            }
        }
        return i_2.a;
    }
    
    public final StudyListFragment fragment;
}
