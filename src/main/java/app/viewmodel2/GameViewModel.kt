/*
 * Holds the latest game code result and runs one code request at a time in viewModelScope.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.galmedex.gamebox.bean.UiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GameViewModel: BaseViewModel() {

    @JvmField
    val codeResult = MutableLiveData<UiResult<String>>()
    private var job: Job? = null

    fun requestGameCode(appId: Int) {
        loading.value = true
        // Cancelling the previous job first stops an older request from writing its result into
        // codeResult after a newer request has started.
        job?.cancel()
        job = viewModelScope.launch {
            GameCodeRequestCoroutine(appId, this@GameViewModel).invoke()
        }
    }
}
