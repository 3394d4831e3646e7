package app.search.handlers;

import android.util.Log;
import android.widget.FrameLayout;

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
        UiResult result = (UiResult) o;
        if (BuildConfig.loggingEnabled) {
            Log.i("DevLog", "SearchActivity result=============");
        }
        List success = (List) result.getSuccess();
        // A null success list leaves the current list and empty-view visibility untouched.
        if (success != null) {
            if (success.isEmpty()) {
                if (BuildConfig.loggingEnabled) {
                    Log.i("DevLog", "SearchActivity result=============empty");
                }
                int NO_ID = SearchActivity.NO_ID;
                ((SearchBinding) activity.getBinding()).recyclerView.setVisibility(8);
                ((FrameLayout) ((SearchBinding) activity.getBinding()).empty.getRoot()).setVisibility(0);
            } else {
                int NO_ID = SearchActivity.NO_ID;
                ((FrameLayout) ((SearchBinding) activity.getBinding()).empty.getRoot()).setVisibility(8);
                ((SearchBinding) activity.getBinding()).recyclerView.setVisibility(0);
                AppListAdapter adapter = (AppListAdapter) activity.adapter.getValue();
                // Replaces the adapter's contents entirely rather than appending, then redraws
                // every row.
                adapter.items.clear();
                adapter.items.addAll(success);
                adapter.notifyDataSetChanged();
            }
        }
        // An error shows the empty view without hiding the result list.
        if (result.getErrorObj() != null) {
            int NO_ID = SearchActivity.NO_ID;
            ((FrameLayout) ((SearchBinding) activity.getBinding()).empty.getRoot()).setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
