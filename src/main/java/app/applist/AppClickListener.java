package app.applist;

import android.view.View;

import com.galmedex.gamebox.bean.AppBean;

public final class AppClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppBean bean;

    public AppClickListener(AppListAdapter adapter, AppBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // Passes the bean's id and package name to the adapter's callback, read at click time.
        this.adapter.onCopyClick.invoke(this.bean.getId(), this.bean.getPakage());
    }
}
