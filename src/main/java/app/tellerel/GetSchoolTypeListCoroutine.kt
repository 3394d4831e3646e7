/*
 * Loads the list of school types from AnswerRepository into the view model's classifyList, as data
 * on success or as the error object on failure.
 */
package app.tellerel

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

class GetSchoolTypeListCoroutine(private val viewModel: StudyViewModel) {
    suspend operator fun invoke() {
        when (val result = AnswerRepository.schoolTypeList()) {
            is NewResult.Success -> viewModel.classifyList.value = UiResult(result.data, null)
            is NewResult.Error -> {
                // The exception is logged only when logging is on and never rethrown.
                if (BuildConfig.loggingEnabled) Log.e("HttpLoggingInterceptor", "request schoolTypeList error", result.errorObj.exception)
                // Observers still receive the failed UiResult after the optional log.
                viewModel.classifyList.value = UiResult(null, result.errorObj)
            }
        }
    }
}
