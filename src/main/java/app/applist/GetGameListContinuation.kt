package app.applist

import android.util.Log
import z4.AnswerRepository
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig

suspend fun AppListViewModel.GetGameListContinuation(
    page: Int,
    limit: Int,
    cateId: Int
) {
    // Either branch ends in apps: the data on success, or a UiResult holding only errorObj on
    // error. No loading flag is reset here.
    when (val result = AnswerRepository.boxList(page, limit, cateId)) {
        is NewResult.Success -> {
            apps.value = UiResult(result.data)
        }
        is NewResult.Error -> {
            // Publishes the error result and keeps the failure for logging
            apps.value = UiResult(errorObj = result.errorObj)
            val e = result.errorObj.exception
            // Only the log line depends on loggingEnabled.
            if (BuildConfig.loggingEnabled) {
                Log.e("HttpLoggingInterceptor", "request getGameList error", e)
            }
        }
    }
}
