package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galmedex.gamebox.bean.UiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registration code: job carries the send-code result (CodeCoroutine) and codeResult the seconds
 * left on the 60-second countdown that follows a sent code (StartEndTimeCoroutine).
 */
class CodeViewModel : ViewModel() {
    val job = MutableLiveData<UiResult<String>>()
    val codeResult = MutableLiveData<Int>()
    val total = 60
    var elapsed = 0
    private var codeJob: Job? = null

    /** Requests a code for mobile and scene; a request still running is cancelled first. */
    fun loadCode(mobile: String, scene: String) {
        codeJob?.cancel()
        codeJob = viewModelScope.launch { CodeCoroutine(mobile, scene, this@CodeViewModel)() }
    }
}
