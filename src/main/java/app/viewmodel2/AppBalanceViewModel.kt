/*
 * Loads one app's balance by appMark and posts it to balance, wrapping either the success data or
 * the error object. A new call cancels any balance request still running. Loading is switched on
 * before the launch and off once either result has been posted.
 */
package app.viewmodel2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import config.BuildConfig
import com.galmedex.gamebox.bean.AppBalanceBean
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import base.BaseViewModel
import z4.AnswerRepository

class AppBalanceViewModel : BaseViewModel() {

    @JvmField
    val balance = MutableLiveData<UiResult<AppBalanceBean>>()

    private var balanceJob: Job? = null

    fun getAppBalance(appMark: String) {
        loading.value = true
        balanceJob?.cancel()
        balanceJob = viewModelScope.launch {
            when (val balanceData = AnswerRepository.getAppAmount(appMark)) {
                is NewResult.Success -> balance.value =
                    UiResult(success = balanceData.data)
                is NewResult.Error -> {
                    // Logs before posting the error, and only when logging is on.
                    if (BuildConfig.loggingEnabled) {
                        Log.e("HttpLoggingInterceptor", "get App balance error", balanceData.errorObj.exception)
                    }
                    balance.value =
                        UiResult(errorObj = balanceData.errorObj)
                }
            }
            // Reached from both branches; a cancelled job never gets here, which leaves the newer
            // call to clear loading.
            loading.value = false
        }
    }
}
