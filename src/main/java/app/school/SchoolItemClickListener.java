/*
 * Click listener for one row's copy button; it passes that row's URL to the adapter's onItemClick
 * function.
 */
package app.school;

import android.view.View;

import com.galmedex.gamebox.bean.SchoolListBean;

import kotlin.jvm.internal.Intrinsics;

public final class SchoolItemClickListener implements View.OnClickListener
{
    public SchoolItemClickListener(final SchoolListAdapter adapter, final SchoolListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        final SchoolListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        final SchoolListBean data = this.bean;
        Intrinsics.checkNotNullParameter(data, "$data");
        // The URL is read from the stored bean at click time, not when the listener was built.
        adapter.onItemClick.invoke(data.getUrl());
    }
    public final SchoolListAdapter adapter;
    public final SchoolListBean bean;
}
