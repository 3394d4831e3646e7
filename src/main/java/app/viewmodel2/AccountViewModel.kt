/*
 * Holds the account list, add result and delete result as LiveData that screens observe, each
 * filled by its own coroutine in viewModelScope. Every request first cancels the previous job of
 * the same kind, so only the latest call of each kind can post. Add turns the shared loading flag
 * on and back off, the list request never touches it, and delete turns it on while
 * DeleteAccountCoroutine posts the result.
 */
package app.viewmodel2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import config.BuildConfig
import com.galmedex.gamebox.bean.AccountBean
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import base.BaseViewModel
import z4.AnswerRepository

class AccountViewModel : BaseViewModel() {

    /**
     * Each post sets either success data or errorObj, never both.
     */
    @JvmField
    val accountList = MutableLiveData<UiResult<List<AccountBean>>>()
    @JvmField
    val addAccountResult = MutableLiveData<UiResult<String>>()
    @JvmField
    val deleteAccountResult = MutableLiveData<UiResult<String>>()

    /**
     * Kept so that a repeat call can cancel the request still running.
     */
    private var accountListJob: Job? = null
    private var addAccountJob: Job? = null
    private var deleteAccountJob: Job? = null

    fun addAccount(name: String, number: String) {
        loading.value = true
        // A cancelled add never reaches its own loading reset; the new job clears loading when it
        // finishes.
        addAccountJob?.cancel()
        addAccountJob = viewModelScope.launch {
            when (val result = AnswerRepository.addAccount(name, number)) {
                is NewResult.Success -> addAccountResult.value = UiResult(success = result.data)
                is NewResult.Error -> {
                    // The error is posted before logging, and logging runs only when
                    // BuildConfig.loggingEnabled is true.
                    addAccountResult.value = UiResult(errorObj = result.errorObj)
                    if (BuildConfig.loggingEnabled) {
                        Log.e("HttpLoggingInterceptor", "add account error", result.errorObj.exception)
                    }
                }
            }
            loading.value = false
        }
    }

    fun getAccountList() {
        accountListJob?.cancel()
        accountListJob = viewModelScope.launch {
            when (val result = AnswerRepository.accountList()) {
                is NewResult.Success -> accountList.value = UiResult(success = result.data)
                is NewResult.Error -> {
                    accountList.value = UiResult(errorObj = result.errorObj)
                    if (BuildConfig.loggingEnabled) {
                        Log.e("HttpLoggingInterceptor", "request account list error", result.errorObj.exception)
                    }
                }
            }
        }
    }

    // Loading is switched on here; the delete request itself does not switch it off.
    fun deleteAccount(accountId: String) {
        loading.value = true
        deleteAccountJob?.cancel()
        deleteAccountJob = viewModelScope.launch {
            DeleteAccountCoroutine(accountId, this@AccountViewModel)()
        }
    }
}
