package app.search.handlers;

import androidx.lifecycle.s_2;

import com.galmedex.gamebox.bean.AppBean;
import com.galmedex.gamebox.bean.UiResult;

import jobs.Job;

import java.util.List;

import base.BaseViewModel;

public final class SearchViewModel extends BaseViewModel {
    /**
     * Typed as UiResult of AppBean lists, the shape SearchResultsHandler casts getSuccess() to.
     */
    public final s_2<UiResult<List<AppBean>>> searchResults = new s_2<UiResult<List<AppBean>>>();

    public Job repository;

}
