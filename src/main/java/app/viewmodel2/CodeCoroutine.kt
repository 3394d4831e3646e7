package app.viewmodel2

import android.util.Log
import config.BuildConfig
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import z4.AnswerRepository

/**
 * Requests a code for mobile and scene. Success or error goes to viewModel.uplist, which must be
 * set on the main thread. Loading is never changed here.
 */
class CodeCoroutine(
        private val mobile: String,
        private val scene: String,
        private val viewModel: CodeViewModel
) {
    suspend operator fun invoke() {
        when (val data = AnswerRepository.getCode(mobile, scene)) {
            is NewResult.Success -> viewModel.job.value = UiResult(success = data.data)
            is NewResult.Error -> {
                val uiResultError = UiResult<String>(errorObj = data.errorObj)
                viewModel.job.value = uiResultError
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "request code error", data.errorObj.exception)
                }
            }
        }
    }
}
