package team.below

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.galmedex.gamebox.bean.BelowBean
import com.galmedex.gamebox.bean.UiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 下级列表
 */
class TeamBelowViewModel : BaseViewModel() {

    private var belowJob: Job? = null

    val belowListLiveData: MutableLiveData<UiResult<List<BelowBean>>> = MutableLiveData()

    /**
     * Loads one page of invitees; a newer call cancels the one still running.
     */
    fun getBelowList(page: Int) {
        loading.value = true
        belowJob?.cancel()
        belowJob = viewModelScope.launch {
            BelowListCoroutine(page, this@TeamBelowViewModel)()
        }
    }
}
