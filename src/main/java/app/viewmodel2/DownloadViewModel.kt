package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * App update download: progress in percent while DownloadApkCoroutine runs, then downloadResult
 * true when the file is complete or false when the download failed.
 */
class DownloadViewModel : ViewModel() {
    @JvmField
    val progress = MutableLiveData<Int>()

    @JvmField
    val downloadResult = MutableLiveData<Boolean>()

    /** What the download emits: progress steps, then one Success or Failure. */
    sealed class DownloadState {
        object Success : DownloadState()
        class Failure(val message: String?) : DownloadState()
        class Progress(val percent: Int) : DownloadState()
    }
}
