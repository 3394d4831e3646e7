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
    private val teamId: Int,
    private val viewModel: TeamBelowViewModel
) {

    /**
     * Call this on the main thread, because LiveData.value is assigned directly.
     */
    suspend operator fun invoke() {
        val loginResult = AnswerRepository.belowList(teamId)
        when(loginResult){
            is NewResult.Success -> {
                viewModel.belowListLiveData.value = UiResult(success = loginResult.data)
            }
            is NewResult.Error -> {
                val e = loginResult.apply {
                    viewModel.belowListLiveData.value = UiResult(errorObj = this.errorObj)
                }
                if (BuildConfig.loggingEnabled) Log.e("HttpLoggingInterceptor", "request getBrokerLog app error", e.errorObj.exception)
            }
        }
        // Loading is cleared after success or error, after the list result is set.
        viewModel.loading.value = false
    }

}
