/*
 * Fetches app info for appMark and posts a UiResult to appInfoResult: the data on success, or the
 * error object on failure, which is also logged when logging is enabled.
 */
package app.withdrawal

import android.util.Log
import config.BuildConfig
import com.galmedex.gamebox.bean.AppInfoBean
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import z4.AnswerRepository

/**
 * 获取提现信息
 */
suspend fun WithdrawalViewModel.getAppInfoCoroutine(appMark: String) {
    when (val result = AnswerRepository.appInfo(appMark)) {
        is NewResult.Success -> {
            appInfoResult.value = UiResult(result.data)
            // appInfo is updated only on success, after the UI result has been posted.
            appInfo = result.data as AppInfoBean
        }
        is NewResult.Error -> {
            appInfoResult.value = UiResult(errorObj = result.errorObj)
            val e = result.errorObj.exception
            if (BuildConfig.loggingEnabled) {
                Log.e("HttpLoggingInterceptor", "request getAppInfo app error", e)
            }
        }
    }
}
