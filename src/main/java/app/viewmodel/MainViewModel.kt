package app.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.galmedex.gamebox.bean.AppClassicBean
import com.galmedex.gamebox.bean.AppVersionBean
import com.galmedex.gamebox.bean.NoticeBean
import com.galmedex.gamebox.bean.UiResult
import kotlinx.coroutines.Job

/**
 * Main screen state: the update check, the notices and the game categories, each with the job
 * that loads it (CheckAppUpdateJob, NoticeJob, GameClassifyListJob). The main screen (Java) reads
 * these as fields and keeps each job so that a new start cancels the running one.
 */
class MainViewModel : BaseViewModel() {
    @JvmField
    val updateResult = MutableLiveData<UiResult<AppVersionBean>>()

    @JvmField
    val noticeResult = MutableLiveData<UiResult<NoticeBean>>()

    @JvmField
    val gameClassifyResult = MutableLiveData<UiResult<List<AppClassicBean>>>()

    @JvmField
    var updateJob: Job? = null

    @JvmField
    var noticeJob: Job? = null

    @JvmField
    var gameClassifyJob: Job? = null
}
