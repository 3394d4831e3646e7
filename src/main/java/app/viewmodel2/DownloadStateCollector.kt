/*
 * Maps each download state onto DownloadViewModel's LiveData. Success sets downloadResult to true
 * and Failure sets it to false, so observers see one boolean outcome. Progress copies its percent
 * into progress.
 */
package app.viewmodel2

import android.util.Log
import config.BuildConfig
import kotlinx.coroutines.flow.FlowCollector

class DownloadStateCollector(
    private val viewModel: DownloadViewModel
) : FlowCollector<DownloadViewModel.DownloadState> {
    override suspend fun emit(value: DownloadViewModel.DownloadState) {
        when (value) {
            is DownloadViewModel.DownloadState.Success -> {
                if (BuildConfig.loggingEnabled) {
                    Log.i("Sunday", "下载成功")
                }
                // The value is assigned directly rather than posted, so emit has to run on the
                // main thread, and DownloadApkCoroutine collects in its caller's context for this.
                viewModel.downloadResult.value = true
            }

            is DownloadViewModel.DownloadState.Failure -> {
                // The message is built in every build but logged only when logging is on.
                val errorMessage = "下载失败: ${value.message}"
                if (BuildConfig.loggingEnabled) {
                    Log.i("Sunday", errorMessage)
                }
                viewModel.downloadResult.value = false
            }

            is DownloadViewModel.DownloadState.Progress -> {
                // Progress updates never touch downloadResult, so observers of the outcome see
                // only the final state.
                viewModel.progress.value = value.percent
            }
        }
    }
}
