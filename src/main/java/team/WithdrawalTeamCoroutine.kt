package team

import android.util.Log
import config.BuildConfig
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import z4.AnswerRepository

/**
 * 提现团队余额
 */
class WithdrawalTeamCoroutine(
    private val withdrawAccount: String,
    private val withdrawAmount: String,
    private val viewModel: TeamViewModel
) {

    /**
     * Must be called from the main thread, because it assigns LiveData.value directly.
     */
    suspend operator fun invoke() {
        val loginResult = AnswerRepository.withdrawTeamAmount(withdrawAmount,withdrawAccount)
        when(loginResult){
            is NewResult.Success -> {
                viewModel.withdrawalLiveData.value = UiResult(success = loginResult.data)
            }
            is NewResult.Error -> {
                // apply returns loginResult itself, so e is that error.
                val e = loginResult.apply {
                    viewModel.withdrawalLiveData.value = UiResult(errorObj = this.errorObj)
                }
                if (BuildConfig.loggingEnabled) Log.e("HttpLoggingInterceptor", "request withdrawal app error", e.errorObj.exception)
            }
        }
        // Loading is cleared after either outcome, once the result has been published.
        viewModel.loading.value = false
    }

}
