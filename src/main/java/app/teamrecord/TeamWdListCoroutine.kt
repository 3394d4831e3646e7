/*
 * Fetches one page of team Wd records through AnswerRepository and turns the result into a
 * UiResult on the view model's resultLiveData. Callers run invoke from a coroutine, once per page
 * to load.
 */
package app.teamrecord

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

class TeamWdListCoroutine(
    private val page: Int,
    private val viewModel: TeamWdRecordViewModel
) {

    suspend operator fun invoke() {
        when (val result = AnswerRepository.teamWdRecord(page)) {
            is NewResult.Success -> {
                // Each branch sets only its own UiResult field, success or errorObj, so observers
                // can tell which outcome arrived.
                viewModel.resultLiveData.value = UiResult(success = result.data)
            }

            is NewResult.Error -> {
                viewModel.resultLiveData.value = UiResult(errorObj = result.errorObj)
                val throwable = result.errorObj.exception
                // Logged only in debug builds, with the request's exception.
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "request getAppWdList error", throwable)
                }
            }
        }
    }
}
