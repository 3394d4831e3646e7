package app.withdrawal

import android.util.Log
import androidx.lifecycle.viewModelScope
import config.BuildConfig
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import kotlinx.coroutines.launch
import z4.AnswerRepository

/**
 * 提交提现申请
 */
suspend fun WithdrawalViewModel.withdrawalAppCoroutine(appmark:String,appname:String,coinnum:String,useraccountid:String,platform:String) {
    when (val result = AnswerRepository.withdrawAppAmount(appmark,appname,coinnum,useraccountid,platform)) {
        is NewResult.Success -> {
            submitResult.value = UiResult(result.data)
        }
        is NewResult.Error -> {
            submitResult.value = UiResult(errorObj = result.errorObj)
            val e = result.errorObj.exception
            if (BuildConfig.loggingEnabled) {
                Log.e("HttpLoggingInterceptor", "request withdrawal app error", e)
            }
        }
    }
    // The flag clears after both success and error, re-enabling submission. If withdrawAppAmount
    // throws instead of returning an Error, this line is skipped and the flag stays true.
    submitting.value = false
}

/**
 * Starts the withdrawal from a click. submitting is true until the request ends, and a tap while
 * one is running sends nothing.
 */
fun WithdrawalViewModel.withdrawalApp(appmark:String,appname:String,coinnum:String,useraccountid:String,platform:String) {
    if (submitJob?.isActive == true) return
    submitting.value = true
    submitJob = viewModelScope.launch { withdrawalAppCoroutine(appmark, appname, coinnum, useraccountid, platform) }
}
