package app.viewmodel2

import app.BuildConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownloadApkCoroutine(
    private val url: String,
    private val file: File,
    private val repository: DownloadViewModel
) {

    suspend operator fun invoke() {
        // flowOn moves the download to IO, while the collector still runs on the caller's
        // dispatcher.
        flow { downloadApk(url, file) }
            .catch { e ->
                if (BuildConfig.DEBUG) {
                    "Exception: ${e.message}".loge()
                }
            }
            .flowOn(Dispatchers.IO)
            .collect(DownloadStateCollector(repository))
    }

}
