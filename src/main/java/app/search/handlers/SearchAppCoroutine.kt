/*
 * Runs one paged keyword app search through AnswerRepository and publishes the outcome to the view
 * model's searchResults. It then clears the loading flag.
 */
package app.search.handlers

import android.util.Log
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

class SearchAppCoroutine(
    private val page: Int,
    private val pageSize: Int,
    private val keyword: String,
    private val viewModel: SearchViewModel
) {

    /**
     * loading is cleared only after either branch has posted its result, so it turns off on both
     * success and error.
     */
    suspend operator fun invoke() {
        // 在这里执行具体的结果处理逻辑
        when (val result = AnswerRepository.searchApp(page,pageSize,keyword)) {
            is NewResult.Success -> {
                viewModel.searchResults.value = UiResult(result.data)
            }
            is NewResult.Error -> {
                // On failure, any earlier results are replaced by a UiResult that carries only the
                // error object.
                viewModel.searchResults.value = UiResult(errorObj = result.errorObj)
                val e = result.errorObj.exception
                // Logging only happens when loggingEnabled is set in BuildConfig.
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "request getGameList error", e)
                }
            }
        }
        viewModel.loading.value = false
    }

}
