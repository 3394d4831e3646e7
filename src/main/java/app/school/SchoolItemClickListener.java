package app.school;

import android.view.View;

import b6.j_2;

import com.galmedex.gamebox.bean.SchoolListBean;

/**
 * A new listener is made on every bind, so it always carries the row's current bean. A click
 * passes that bean's URL to the adapter callback.
 */
public final class SchoolItemClickListener implements View.OnClickListener
{
    public SchoolItemClickListener(final SchoolListAdapter adapter, final SchoolListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        final SchoolListAdapter adapter = this.adapter;
        j_2.f(adapter, "this$0");
        final SchoolListBean data = this.bean;
        j_2.f(data, "$data");
        adapter.onItemClick.invoke(data.getUrl());
    }
    public final SchoolListAdapter adapter;
    public final SchoolListBean bean;
}
