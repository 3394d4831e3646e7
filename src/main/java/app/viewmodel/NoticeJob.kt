/*
 * Loads the notice from AnswerRepository and writes the result to the view model's noticeResult,
 * as data on success or as the error object on failure, so each invocation overwrites the previous
 * value.
 */
package app.viewmodel

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

class NoticeJob(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val result = AnswerRepository.getNotice()
        when (result) {
            is NewResult.Success -> {
                viewModel.noticeResult.value = UiResult(
                    success = result.data,
                )
            }

            is NewResult.Error -> {
                val exception = result.errorObj.exception
                // The exception is logged only when logging is on; the error object is published
                // either way.
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "request getNotice error", exception)
                }
                // Publishing on error too means observers of noticeResult see the failure rather
                // than a stale notice.
                viewModel.noticeResult.value = UiResult(
                    errorObj = result.errorObj,
                )
            }
        }
    }
}
