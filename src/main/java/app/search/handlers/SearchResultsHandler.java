package app.search.handlers;

import functions.ResultCallback;

import android.util.Log;
import android.widget.FrameLayout;

import internal.FunctionBase;

import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.search.SearchActivity;

import app.applist.AppListAdapter;

import config.BuildConfig;

import java.util.List;

import core.UnitValue;

import databinding.SearchBinding;

public final class SearchResultsHandler extends FunctionBase implements ResultCallback {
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
                ((SearchBinding) activity.getBinding()).resultList.setVisibility(8);
                ((FrameLayout) ((SearchBinding) activity.getBinding()).emptyView.root).setVisibility(0);
            } else {
                int NO_ID = SearchActivity.NO_ID;
                ((FrameLayout) ((SearchBinding) activity.getBinding()).emptyView.root).setVisibility(8);
                ((SearchBinding) activity.getBinding()).resultList.setVisibility(0);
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
            ((FrameLayout) ((SearchBinding) activity.getBinding()).emptyView.root).setVisibility(0);
        }
        return UnitValue.INSTANCE;
    }
}
