/*
 * Fetches one page of school content for a school type from AnswerRepository and publishes a
 * UiResult to the view model's schoolResult, holding the data on success or the error object on
 * failure.
 */
package app.school

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

class GetSchoolContentListCoroutine(
    private val page: Int,
    private val pageSize: Int,
    private val schoolTypeId: Int,
    private val viewModel: SchoolListViewModel
) {
    suspend operator fun invoke() {
        when (val result = AnswerRepository.schoolContentList(page, pageSize, schoolTypeId)) {
            is NewResult.Success -> viewModel.schoolResult.value = UiResult(result.data, null)
            is NewResult.Error -> {
                viewModel.schoolResult.value = UiResult(null, result.errorObj)
                val exception = result.errorObj.exception
                // Logging runs after the error is published, so turning logging off never hides
                // the failure from observers.
                if (BuildConfig.loggingEnabled) Log.e("HttpLoggingInterceptor", "request schoolContentList error", exception)
            }
        }
    }
}
