package app.login.coroutine

import android.util.Log
import app.login.LoginViewModel
import z4.AnswerRepository
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import logging.LogSwitch
import support.ErrorReporter

suspend fun LoginViewModel.LoginContinuation(username: String?, password: String?) {
    // username and password are passed on as given, null included.
    when (val result = AnswerRepository.login(username, password)) {
        is NewResult.Success -> {
            loginResult.value = UiResult(result.data)
        }
        is NewResult.Error -> {
            // Publishes the error result and hands back the failure for logging
            val e = ErrorReporter.Print(
                loginResult,
                UiResult(errorObj = result.errorObj),
                result,
                "e"
            )
            if (LogSwitch.isEnabled) {
                Log.e("Sunday", "request login error", e)
            }
        }
    }
    // Runs after either branch, so loading clears on success and on error alike. An exception
    // thrown by login() would skip it.
    loading.value = false
}
