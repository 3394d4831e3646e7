/*
 * Fetches the dy info for appMark and posts the outcome to dyInfoResult as a UiResult holding
 * either the data or the error object.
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
suspend fun WithdrawalViewModel.getDyInfoCoroutine(appMark: String) {
    when (val result = AnswerRepository.dyInfo(appMark)) {
        is NewResult.Success -> {
            dyInfoResult.value = UiResult(result.data)
            // Success writes the same appInfo field that getAppInfoCoroutine sets, so whichever of
            // the two requests finishes last decides its value.
            appInfo = result.data as AppInfoBean
        }
        is NewResult.Error -> {
            // Errors are posted to dyInfoResult in every build; logging happens only in debug
            // builds.
            dyInfoResult.value = UiResult(errorObj = result.errorObj)
            val e = result.errorObj.exception
            if (BuildConfig.loggingEnabled) {
                Log.e("HttpLoggingInterceptor", "request getDYInfo app error", e)
            }
        }
    }
}
