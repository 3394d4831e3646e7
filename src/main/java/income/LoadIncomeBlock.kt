package income

import android.util.Log
import com.galmedex.gamebox.bean.CoinRecordBean
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

/**
 * Loads one page of an app's income records into incomeResult: the records on success, the error
 * otherwise.
 */
class LoadIncomeBlock(
    private val appMark: String,
    private val page: Int,
    private val platform: String,
    private val viewModel: IncomeViewModel
) {
    suspend operator fun invoke() {
        when (val result = AnswerRepository.getAppRecord(page, appMark, platform)) {
            is NewResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.incomeResult.value = UiResult(result.data as List<CoinRecordBean>)
            }
            is NewResult.Error -> {
                viewModel.incomeResult.value = UiResult(errorObj = result.errorObj)
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "request app record error", result.errorObj.exception)
                }
            }
        }
    }
}
