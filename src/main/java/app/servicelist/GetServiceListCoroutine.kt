package app.servicelist

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

class GetServiceListCoroutine(private val viewModel: ServiceViewModel) {
    suspend operator fun invoke() {
        // Exactly one of data or error is set in the UiResult, so observers can branch on which is
        // non-null.
        when (val result = AnswerRepository.getServiceList()) {
            is NewResult.Success -> viewModel.serviceList.value = UiResult(result.data, null)
            is NewResult.Error -> {
                viewModel.serviceList.value = UiResult(null, result.errorObj)
                val exception = result.errorObj.exception
                // Logged only in debug builds; the error state is published either way.
                if (BuildConfig.DEBUG) Log.e("HttpLoggingInterceptor", "request getAppWdList error", exception)
            }
        }
    }
}
