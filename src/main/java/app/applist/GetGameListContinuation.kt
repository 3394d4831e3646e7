package app.applist

import android.util.Log
import z4.AnswerRepository
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import logging.LogSwitch
import support.ErrorReporter

suspend fun AppListViewModel.GetGameListContinuation(
    page: Int,
    limit: Int,
    cateId: Int
) {
    // Either branch ends in apps: the data on success, or a UiResult holding only errorObj on
    // error. No loading flag is reset here.
    when (val result = AnswerRepository.getBoxList(page, limit, cateId)) {
        is NewResult.Success -> {
            apps.value = UiResult(result.data)
        }
        is NewResult.Error -> {
            // Publishes the error result and hands back the failure for logging
            val e = ErrorReporter.Print(
                apps,
                UiResult(errorObj = result.errorObj),
                result,
                "e"
            )
            // Only the log line depends on LogSwitch.
            if (LogSwitch.isEnabled) {
                Log.e("HttpLoggingInterceptor", "request getGameList error", e)
            }
        }
    }
}
