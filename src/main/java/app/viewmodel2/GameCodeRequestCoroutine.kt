/*
 * Fetches the code for one app id from AnswerRepository and publishes it as a UiResult on
 * GameViewModel.codeResult. Errors are logged with their exception when logging is on. The request
 * ends by clearing loading, which requestGameCode set to true before launching it.
 */
package app.viewmodel2

import android.util.Log
import config.BuildConfig
import z4.AnswerRepository
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult

class GameCodeRequestCoroutine(private val appId: Int, private val viewModel: GameViewModel) {

    suspend operator fun invoke() {
        // Each branch sets exactly one of success or errorObj on the UiResult.
        when (val result = AnswerRepository.getAppCode(appId)) {
            is NewResult.Success -> viewModel.codeResult.value = UiResult(success = result.data)
            is NewResult.Error -> {
                viewModel.codeResult.value = UiResult(errorObj = result.errorObj)
                val exception = result.errorObj.exception
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "request game code error", exception)
                }
            }
        }
        // Runs after either branch, so loading is cleared on success and on error alike.
        viewModel.loading.value = false
    }
}
