/*
 * Runs downloadApk for one url and file inside a flow on the IO dispatcher, and turns any
 * exception it throws into a Failure state. Every state that reaches the end of the flow goes to
 * DownloadStateCollector, which writes it into the view model.
 */
package app.viewmodel2

import android.util.Log
import config.BuildConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownloadApkCoroutine(
    private val url: String,
    private val file: File,
    private val viewModel: DownloadViewModel
) {

    suspend operator fun invoke() {
        // flowOn moves this block and the catch onto IO, while collect stays in the caller's
        // context, where the collector sets LiveData values directly.
        flow { downloadApk(url, file) }
            .catch { e ->
                if (BuildConfig.loggingEnabled) {
                    // A null message is printed as "null" in the log text.
                    Log.e("Sunday", "Exception: ${e.message}")
                }
                // An exception is reported as a failed download, so the dialog can react.
                emit(DownloadViewModel.DownloadState.Failure(e.message))
            }
            .flowOn(Dispatchers.IO)
            .collect(DownloadStateCollector(viewModel))
    }

}
