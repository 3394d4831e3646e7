/*
 * Runs a single team withdrawal for a TeamViewModel when the instance is invoked. It calls
 * AnswerRepository with the amount and account, writes the data or the error object into the view
 * model's withdrawalLiveData, and then sets the view model's loading flag to false.
 */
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

    suspend operator fun invoke() {
        // The amount is passed before the account here, which is the reverse of the constructor's
        // order.
        val result = AnswerRepository.withdrawTeamAmount(withdrawAmount,withdrawAccount)
        when(result){
            is NewResult.Success -> {
                viewModel.withdrawalLiveData.value = UiResult(success = result.data)
            }
            is NewResult.Error -> {
                // apply returns result itself, so error is that error result.
                val error = result.apply {
                    viewModel.withdrawalLiveData.value = UiResult(errorObj = this.errorObj)
                }
                if (BuildConfig.loggingEnabled) Log.e("HttpLoggingInterceptor", "request withdrawal app error", error.errorObj.exception)
            }
        }
        // This runs after both branches, so loading turns off on success and on error alike.
        viewModel.loading.value = false
    }

}
