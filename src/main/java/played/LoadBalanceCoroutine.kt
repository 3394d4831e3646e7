package played

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

/**
 * Loads one page of the user's played apps with their balances into balanceData: the apps on
 * success, the error otherwise.
 */
class LoadBalanceCoroutine(private val page: Int, private val viewModel: PlayedAppViewModel) {
    suspend operator fun invoke() {
        when (val result = AnswerRepository.playedApps(page)) {
            is NewResult.Success -> viewModel.balanceData.value = UiResult(result.data)
            is NewResult.Error -> {
                viewModel.balanceData.value = UiResult(errorObj = result.errorObj)
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "request played apps error", result.errorObj.exception)
                }
            }
        }
    }
}
