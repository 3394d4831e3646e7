package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galmedex.gamebox.bean.UiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registration code: sendCodeResult carries the send-code result (CodeCoroutine) and secondsLeft
 * the seconds left on the 60-second countdown that follows a sent code (StartCountdownCoroutine).
 */
class CodeViewModel : ViewModel() {
    val sendCodeResult = MutableLiveData<UiResult<String>>()
    val secondsLeft = MutableLiveData<Int>()
    val total = 60
    var elapsed = 0
    private var codeJob: Job? = null

    /** Requests a code for mobile and scene; a request still running is cancelled first. */
    fun loadCode(mobile: String, scene: String) {
        codeJob?.cancel()
        codeJob = viewModelScope.launch { CodeCoroutine(mobile, scene, this@CodeViewModel)() }
    }
}
