package app.login.coroutine

import android.util.Log
import app.login.LoginViewModel
import z4.AnswerRepository
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig

/**
 * Either branch ends in xieYiResult: the data on success, or a UiResult holding only errorObj on
 * error.
 */
suspend fun LoginViewModel.GetXieYiContinuation() {
    when (val result = AnswerRepository.xieYi()) {
        is NewResult.Success -> {
            xieYiResult.value = UiResult(result.data)
        }
        is NewResult.Error -> {
            // Publishes the error result and keeps the failure for logging
            xieYiResult.value = UiResult(errorObj = result.errorObj)
            val e = result.errorObj.exception
            // Only the log line depends on loggingEnabled. The error result is published either way.
            if (BuildConfig.loggingEnabled) {
                Log.e("Sunday", "request xieYi error", e)
            }
        }
    }
}
