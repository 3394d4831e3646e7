/*
 * Holds the search screen's state. searchResults is the LiveData the screen observes, and
 * searchApp runs each search as a coroutine in the view model's scope, so that coroutine is
 * cancelled when the view model is cleared.
 */
package app.search.handlers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.galmedex.gamebox.bean.AppBean;
import com.galmedex.gamebox.bean.UiResult;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.List;

import base.BaseViewModel;

public final class SearchViewModel extends BaseViewModel {
    public final MutableLiveData<UiResult<List<AppBean>>> searchResults = new MutableLiveData<UiResult<List<AppBean>>>();

    /**
     * The most recent search job, or null before the first search.
     */
    public Job searchJob;

    /**
     * Searches one page of games for keyword into searchResults; a search still running is
     * cancelled first.
     */
    public final void searchApp(int page, int pageSize, String keyword) {
        if (searchJob != null) {
            searchJob.cancel(null);
        }
        // Launched with default start, so it is scheduled at once; the field now points at the new
        // job, so the next call cancels this one.
        searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SearchAppCoroutine(page, pageSize, keyword, this).invoke(continuation));
    }
}
