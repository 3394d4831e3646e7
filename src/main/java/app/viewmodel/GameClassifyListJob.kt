/*
 * Fetches the game classification list from AnswerRepository and publishes the outcome to the view
 * model's gameClassifyResult, setting the success data on success or the error object on failure,
 * so each call replaces the earlier value.
 */
package app.viewmodel

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

class GameClassifyListJob(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val result = AnswerRepository.gameClassifyList()
        when (result) {
            is NewResult.Success -> {
                viewModel.gameClassifyResult.value = UiResult(
                    success = result.data,
                )
            }

            is NewResult.Error -> {
                val exception = result.errorObj.exception
                // The exception is logged only when logging is on; the error object is published
                // either way.
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "request getGameClassifyList error", exception)
                }
                // The error path publishes too, so observers of gameClassifyResult learn of a
                // failed request instead of keeping the prior value.
                viewModel.gameClassifyResult.value = UiResult(
                    errorObj = result.errorObj,
                )
            }
        }
    }
}
