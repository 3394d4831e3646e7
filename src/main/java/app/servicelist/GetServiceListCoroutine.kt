/*
 * Requests the service list from AnswerRepository and publishes a UiResult to the view model's
 * data, holding the list on success or the error object on failure.
 */
package app.servicelist

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

class GetServiceListCoroutine(private val viewModel: ServiceViewModel) {
    /**
     * Suspends until the repository answers, so it must be launched from a coroutine.
     */
    suspend operator fun invoke() {
        when (val result = AnswerRepository.serviceList()) {
            is NewResult.Success -> viewModel.data.value = UiResult(result.data, null)
            is NewResult.Error -> {
                viewModel.data.value = UiResult(null, result.errorObj)
                val exception = result.errorObj.exception
                // Logged only when logging is on; the error state is published either way.
                if (BuildConfig.loggingEnabled) Log.e("HttpLoggingInterceptor", "request serviceList error", exception)
            }
        }
    }
}
