package app.school;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;

import com.galmedex.gamebox.bean.SchoolListBean;
import com.galmedex.gamebox.bean.UiResult;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.List;

/**
 * loadJob is the load still running, if any; null before the first load.
 */
public final class SchoolListViewModel extends BaseViewModel
{
    public Job loadJob;
    /**
     * Created empty, so observers get nothing until a value is posted.
     */
    public final MutableLiveData<UiResult<List<SchoolListBean>>> schoolResult;
    
    public SchoolListViewModel() {
        this.schoolResult = new MutableLiveData<>();
    }

    /**
     * Loads one page of 20 articles of the school type into schoolResult; a load still running is
     * cancelled first.
     */
    public final void getSchoolContentList(int page, int schoolTypeId) {
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new GetSchoolContentListCoroutine(page, 20, schoolTypeId, this).invoke(continuation));
    }
}
