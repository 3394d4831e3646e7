package app.withdrawal2

import android.util.Log
import config.BuildConfig
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import z4.AnswerRepository

/**
 * Loads page pageNum of withdrawal records between startTime and endTime. The result, success or
 * error, goes to viewModel.resultLiveData.
 */
class AppWdListCoroutine(
        private val pageNum: Int,
        private val startTime: String,
        private val endTime: String,
        private val viewModel: WithdrawalRecordViewModel
) {
    suspend fun invoke() {
        val data = AnswerRepository.getAppWdRecord(pageNum, startTime, endTime)
        when (data) {
            is NewResult.Success -> viewModel.resultLiveData.value =
                UiResult(success = data.data)
            is NewResult.Error -> {
                // Setting value requires the main thread, so invoke must resume there.
                viewModel.resultLiveData.value = UiResult(error = data.errorObj)
                if (BuildConfig.isDebug) {
                    Log.e("HttpLoggingInterceptor", "request getAppWdList error", data.errorObj.exception)
                }
            }
        }
    }
}
