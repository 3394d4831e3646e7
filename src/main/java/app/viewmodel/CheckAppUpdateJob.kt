package app.viewmodel

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

/**
 * Publishes either the update data or the error to appUpdateResult, so each run replaces the
 * previous value.
 */
class CheckAppUpdateJob(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val result = AnswerRepository.checkAppUpdate()
        when (result) {
            is NewResult.Success -> {
                viewModel.appUpdateResult.value = UiResult(
                    data = result.data,
                )
            }

            is NewResult.Error -> {
                val exception = result.errorObj.exception
                // The exception is logged only in debug builds; the error object is published
                // either way.
                if (BuildConfig.DEBUG) {
                    Log.e("HttpLoggingInterceptor", "request checkAppUpdate error", exception)
                }
                viewModel.appUpdateResult.value = UiResult(
                    errorObj = result.errorObj,
                )
            }
        }
    }
}
