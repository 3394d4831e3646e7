package app.withdrawal

import android.util.Log
import config.BuildConfig
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import z4.AnswerRepository

/**
 * 提交提现申请
 */
suspend fun WithdrawalViewModel.withdrawalAppCoroutine(appId:String,accountName:String,bankCard:String,idCard:String,phone:String) {
    when (val result = AnswerRepository.withdrawalApp(appId,accountName,bankCard,idCard,phone)) {
        is NewResult.Success -> {
            submitResult.value = UiResult(result.data)
        }
        is NewResult.Error -> {
            submitResult.value = UiResult(errorObj = result.errorObj)
            val e = result.e
            if (BuildConfig.DEBUG) {
                Log.e("HttpLoggingInterceptor", "request withdrawal app error", e)
            }
        }
    }
    // The flag clears after both success and error, re-enabling submission. If withdrawalApp
    // throws instead of returning an Error, this line is skipped and the flag stays true.
    submitting.value = false
}
