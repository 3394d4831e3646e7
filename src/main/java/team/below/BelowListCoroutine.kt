/*
 * When invoked, fetches one page of the lower-level list for TeamBelowViewModel. It writes the
 * data or the error object into belowListLiveData and then sets loading to false.
 */
package team.below

import android.util.Log
import config.BuildConfig
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import z4.AnswerRepository

/**
获取下级列表
 */
class BelowListCoroutine(
    private val page: Int,
    private val viewModel: TeamBelowViewModel
) {

    suspend operator fun invoke() {
        // The page number goes through unchanged, so the caller decides which page to request.
        val result = AnswerRepository.belowList(page)
        when(result){
            is NewResult.Success -> {
                viewModel.belowListLiveData.value = UiResult(success = result.data)
            }
            is NewResult.Error -> {
                val error = result.apply {
                    viewModel.belowListLiveData.value = UiResult(errorObj = this.errorObj)
                }
                if (BuildConfig.loggingEnabled) Log.e("HttpLoggingInterceptor", "request getBrokerLog app error", error.errorObj.exception)
            }
        }
        // This is reached after either result, so loading always ends once the request returns.
        viewModel.loading.value = false
    }

}
