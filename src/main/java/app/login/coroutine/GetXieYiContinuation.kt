package app.login.coroutine

import android.util.Log
import app.login.LoginViewModel
import z4.AnswerRepository
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import logging.LogSwitch
import support.ErrorReporter

/**
 * Either branch ends in xieYiResult: the data on success, or a UiResult holding only errorObj on
 * error.
 */
suspend fun LoginViewModel.GetXieYiContinuation() {
    when (val result = AnswerRepository.getXieYi()) {
        is NewResult.Success -> {
            xieYiResult.value = UiResult(result.data)
        }
        is NewResult.Error -> {
            // Publishes the error result and hands back the failure for logging
            val e = ErrorReporter.Print(
                xieYiResult,
                UiResult(errorObj = result.errorObj),
                result,
                "e"
            )
            // Only the log line depends on LogSwitch. The error result is published either way.
            if (LogSwitch.isEnabled) {
                Log.e("Sunday", "request login error", e)
            }
        }
    }
}
