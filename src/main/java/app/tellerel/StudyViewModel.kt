package app.tellerel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.galmedex.gamebox.bean.AppClassicBean
import com.galmedex.gamebox.bean.UiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Study screen: the school types, one article page each. */
class StudyViewModel : BaseViewModel() {
    val classifyList = MutableLiveData<UiResult<List<AppClassicBean>>>()
    private var job: Job? = null

    /** Loads the school types into classifyList; a load still running is cancelled first. */
    fun loadSchoolTypes() {
        job?.cancel()
        job = viewModelScope.launch { GetSchoolTypeListCoroutine(this@StudyViewModel)() }
    }
}
