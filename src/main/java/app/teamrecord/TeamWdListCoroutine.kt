package app.teamrecord

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository
import util.ErrorReporter

class TeamWdListCoroutine(
    private val teamId: Int,
    private val viewModel: TeamWdRecordViewModel
) {

    suspend operator fun invoke() {
        when (val result = AnswerRepository.getTeamWdRecord(teamId)) {
            is NewResult.Success -> {
                // Setting LiveData.value throws when not on the main thread, so this must run on
                // the main thread.
                viewModel.resultLiveData.value = UiResult(data = result.data)
            }

            is NewResult.Error -> {
                val throwable = ErrorReporter.report(
                    viewModel.resultLiveData,
                    UiResult(errorObj = result.errorObj),
                    result,
                    "e"
                )
                // Logged only in debug builds, with the throwable that ErrorReporter returned.
                if (BuildConfig.DEBUG) {
                    Log.e("HttpLoggingInterceptor", "request getAppWdList error", throwable)
                }
            }
        }
    }
}
