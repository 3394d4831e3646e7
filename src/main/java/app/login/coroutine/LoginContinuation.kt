package app.login.coroutine

import android.util.Log
import app.login.LoginViewModel
import z4.AnswerRepository
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig

suspend fun LoginViewModel.LoginContinuation(username: String, password: String) {
    // username and password are passed on as given.
    when (val result = AnswerRepository.login(username, password)) {
        is NewResult.Success -> {
            loginResult.value = UiResult(result.data)
        }
        is NewResult.Error -> {
            // Publishes the error result and keeps the failure for logging
            loginResult.value = UiResult(errorObj = result.errorObj)
            val e = result.errorObj.exception
            if (BuildConfig.loggingEnabled) {
                Log.e("Sunday", "request login error", e)
            }
        }
    }
    // Runs after either branch, so loading clears on success and on error alike. An exception
    // thrown by login() would skip it.
    loading.value = false
}
