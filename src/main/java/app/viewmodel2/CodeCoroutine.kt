package app.viewmodel2

import android.util.Log
import config.BuildConfig
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import z4.AnswerRepository

/**
 * Requests a code for mobile and scene. Success or error goes to viewModel.sendCodeResult, which must be
 * set on the main thread. Loading is never changed here.
 */
class CodeCoroutine(
        private val mobile: String,
        private val scene: String,
        private val viewModel: CodeViewModel
) {
    suspend operator fun invoke() {
        when (val result = AnswerRepository.getCode(mobile, scene)) {
            is NewResult.Success -> viewModel.sendCodeResult.value = UiResult(success = result.data)
            is NewResult.Error -> {
                viewModel.sendCodeResult.value = UiResult(errorObj = result.errorObj)
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "request code error", result.errorObj.exception)
                }
            }
        }
    }
}
