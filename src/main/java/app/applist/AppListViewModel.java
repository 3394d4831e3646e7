/*
 * Starts paged game-list loads in the view model's coroutine scope and exposes their results
 * through apps. loadJob tracks the latest load, so each new call cancels the one before it.
 */
package app.applist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;

import com.galmedex.gamebox.bean.AppBean;
import com.galmedex.gamebox.bean.UiResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.List;

public final class AppListViewModel extends BaseViewModel {

    public final MutableLiveData<UiResult<List<AppBean>>> apps = new MutableLiveData<>();

    /**
     * Null until the first getGameList call; afterwards it holds the most recent job, finished or
     * not.
     */
    public Job loadJob;

    /**
     * Loads one page of the category's games into apps; a load still running is cancelled first.
     */
    public final void getGameList(int page, int limit, int cateId) {
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        // Launching in viewModelScope also cancels the load when the view model is cleared.
        loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GetGameListContinuationKt.GetGameListContinuation(this, page, limit, cateId, continuation));
    }
}
