/*
 * Runs the whole transfer inside runCatching, then emits a single final state from the outcome.
 * Progress values come from inside the read loop, so they always precede that final Success or
 * Failure.
 */
package app.viewmodel2

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Streams url into file, emitting the percent done whenever it changes (when the server gives the
 * length), then Success; an HTTP error status or a failed read or write emits Failure instead.
 */
suspend fun FlowCollector<DownloadViewModel.DownloadState>.downloadApk(url: String, file: File) {
    // runCatching catches any Throwable from the block, including one thrown by emit, and it
    // becomes Failure with that message.
    val result = runCatching {
        // execute blocks the current thread until the response headers arrive. use closes the
        // response afterwards.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
            val body = response.body ?: throw java.io.IOException("empty body")
            // contentLength is -1 when the length is unknown, and then no Progress is emitted.
            val total = body.contentLength()
            file.parentFile?.mkdirs()
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var done = 0L
                    var percent = -1
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        // With total 2,000,000 and done 25,000, the result is 1. Progress is
                        // emitted only when this whole-number percent changes, not on every read.
                        if (total > 0 && (done * 100 / total).toInt() != percent) {
                            percent = (done * 100 / total).toInt()
                            emit(DownloadViewModel.DownloadState.Progress(percent))
                        }
                    }
                }
            }
        }
    }
    // Runs after the streams and the response are closed.
    emit(
        if (result.isSuccess) DownloadViewModel.DownloadState.Success
        else DownloadViewModel.DownloadState.Failure(result.exceptionOrNull()?.message)
    )
}
