package app.viewmodel

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

/**
 * Publishes either the update data or the error to updateResult, so each run replaces the
 * previous value.
 */
class CheckAppUpdateJob(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val result = AnswerRepository.getCheckUpdate()
        when (result) {
            is NewResult.Success -> {
                viewModel.updateResult.value = UiResult(
                    success = result.data,
                )
            }

            is NewResult.Error -> {
                val exception = result.errorObj.exception
                // The exception is logged only when logging is on; the error object is published
                // either way.
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "request checkAppUpdate error", exception)
                }
                viewModel.updateResult.value = UiResult(
                    errorObj = result.errorObj,
                )
            }
        }
    }
}
