/*
 * invoke here is a plain suspend function, not an operator, so callers must write .invoke() on an
 * instance. It never touches a loading flag. It assigns resultLiveData.value, so it must run on
 * the main thread, as LiveData requires. Errors are posted first and then logged, but only when
 * BuildConfig.loggingEnabled is true.
 */
package app.withdrawal2

import android.util.Log
import config.BuildConfig
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import z4.AnswerRepository

/**
 * Loads page pageNum of withdrawal records of the app appMark on platform. The result, success or
 * error, goes to viewModel.resultLiveData.
 */
class AppWdListCoroutine(
        private val pageNum: Int,
        private val appMark: String,
        private val platform: String,
        private val viewModel: WithdrawalRecordViewModel
) {
    suspend fun invoke() {
        val result = AnswerRepository.appWdRecord(pageNum, appMark, platform)
        when (result) {
            is NewResult.Success -> viewModel.resultLiveData.value =
                UiResult(success = result.data)
            is NewResult.Error -> {
                viewModel.resultLiveData.value = UiResult(errorObj = result.errorObj)
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "request getAppWdList error", result.errorObj.exception)
                }
            }
        }
    }
}
