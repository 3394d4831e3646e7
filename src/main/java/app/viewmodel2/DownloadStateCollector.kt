package app.viewmodel2

import android.util.Log
import app.BuildConfig
import kotlinx.coroutines.flow.FlowCollector

class DownloadStateCollector(
    private val repository: DownloadViewModel
) : FlowCollector<DownloadViewModel.DownloadState> {
    /**
     * Writes LiveData through value, so it must be collected on the main thread, as
     * DownloadApkCoroutine's caller provides.
     */
    override suspend fun emit(value: DownloadViewModel.DownloadState) {
        when (value) {
            is DownloadViewModel.DownloadState.Success -> {
                if (BuildConfig.DEBUG) {
                    Log.i("Sunday", "下载成功")
                }
                repository.finished.value = true
            }

            is DownloadViewModel.DownloadState.Failure -> {
                // The message is built in every build but logged only in debug builds.
                val errorMessage = "下载失败: ${value.message}"
                if (BuildConfig.DEBUG) {
                    Log.i("Sunday", errorMessage)
                }
                repository.finished.value = false
            }

            is DownloadViewModel.DownloadState.Progress -> {
                repository.progress.value = value.percent
            }
        }
    }
}
