/*
 * Applies a search result to the search screen. A non-empty success list replaces the adapter's
 * items and shows the list, and an empty list hides the list and shows the empty view. An error
 * also shows the empty view. A result may carry both a list and an error, and each is handled in
 * turn, so the error check runs after the list branch.
 */
package app.search.handlers;

import android.util.Log;
import android.view.View;

import com.galmedex.gamebox.bean.AppBean;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.search.SearchActivity;

import app.applist.AppListAdapter;

import config.BuildConfig;

import java.util.List;

import databinding.SearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchResultsHandler extends Lambda implements Function1 {
    public final SearchActivity activity;

    public SearchResultsHandler(SearchActivity searchActivity) {
        super(1);
        activity=searchActivity;
    }

    @Override
    public final Object invoke(Object o) {
        UiResult<List<AppBean>> result = (UiResult<List<AppBean>>) o;
        if (BuildConfig.loggingEnabled) {
            Log.i("DevLog", "SearchActivity result=============");
        }
        // A null success list skips the list branch entirely and leaves both views as they were.
        List<AppBean> success = result.getSuccess();
        if (success != null) {
            if (success.isEmpty()) {
                if (BuildConfig.loggingEnabled) {
                    Log.i("DevLog", "SearchActivity result=============empty");
                }
                ((SearchBinding) activity.getBinding()).recyclerView.setVisibility(View.GONE);
                ((SearchBinding) activity.getBinding()).empty.getRoot().setVisibility(View.VISIBLE);
            } else {
                ((SearchBinding) activity.getBinding()).empty.getRoot().setVisibility(View.GONE);
                ((SearchBinding) activity.getBinding()).recyclerView.setVisibility(View.VISIBLE);
                // Clearing and then adding all rows swaps in the whole page instead of appending
                // to it, and notifyDataSetChanged redraws every row because no finer change events
                // are sent.
                AppListAdapter adapter = (AppListAdapter) activity.adapter.getValue();
                adapter.items.clear();
                adapter.items.addAll(success);
                adapter.notifyDataSetChanged();
            }
        }
        // An error shows the empty view but does not change the list's visibility.
        if (result.getErrorObj() != null) {
            ((SearchBinding) activity.getBinding()).empty.getRoot().setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
