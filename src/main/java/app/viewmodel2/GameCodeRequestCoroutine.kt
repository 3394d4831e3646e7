package app.viewmodel2

import android.util.Log
import app.BuildConfig
import z4.AnswerRepository
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult

class GameCodeRequestCoroutine(private val appId: Int, private val viewModel: GameViewModel) {

    suspend operator fun invoke() {
        // Each branch sets exactly one of data or errObj on the UiResult.
        when (val result = AnswerRepository.getAppCode(appId)) {
            is NewResult.Success -> viewModel.codeResult.value = UiResult(data = result.data)
            is NewResult.Error -> {
                viewModel.codeResult.value = UiResult(errObj = result.errorObj)
                val exception = result.exception
                if (BuildConfig.DEBUG) {
                    Log.e("HttpLoggingInterceptor", "request game code error", exception)
                }
            }
        }
        // Reached after either branch, but skipped if getAppCode throws or the job is cancelled.
        viewModel.loading.value = false
    }
}
