package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.login.coroutine.LoginContinuation
import base.BaseViewModel
import com.galmedex.gamebox.bean.UiResult
import com.galmedex.gamebox.bean.Userinfo
import com.galmedex.gamebox.bean.XieYi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Login screen state: the login result (LoginContinuation), the agreement links
 * (GetXieYiContinuation) and loading while a login runs.
 */
class LoginViewModel : BaseViewModel() {
    val loginResult = MutableLiveData<UiResult<Userinfo>>()
    val xieYiResult = MutableLiveData<UiResult<XieYi>>()

    /** The login screen (Java) observes the same LiveData under these names. */
    @JvmField
    val loginState: LiveData<UiResult<Userinfo>> = loginResult

    @JvmField
    val loadingState: LiveData<Boolean> = loading

    @JvmField
    val xieYiState: LiveData<UiResult<XieYi>> = xieYiResult

    /** The agreement request; the login screen cancels it before starting another. */
    @JvmField
    var xieYiJob: Job? = null
    private var loginJob: Job? = null

    /** Shows loading and logs in; a login still running is cancelled first. */
    fun login(account: String, password: String) {
        loading.value = true
        loginJob?.cancel()
        loginJob = viewModelScope.launch { LoginContinuation(account, password) }
    }
}
