package app.servicelist

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.galmedex.gamebox.bean.ServiceBean
import com.galmedex.gamebox.bean.UiResult
import kotlinx.coroutines.Job

/**
 * Customer service contacts: data holds the list from GetServiceListCoroutine, job the running
 * fetch, which the service screen (Java) cancels before starting another.
 */
class ServiceViewModel : BaseViewModel() {
    @JvmField
    val data = MutableLiveData<UiResult<List<ServiceBean>>>()

    @JvmField
    var job: Job? = null
}
