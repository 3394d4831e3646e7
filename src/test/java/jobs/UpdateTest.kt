/*
 * Starts the main screen and looks for a dialog fragment tagged AppUpdateDialog. In the first
 * test, tapping update switches the dialog to its progress group. After the dialog closes, the
 * test checks the progress at 100, the size of the file in the app's external Downloads directory,
 * and an ACTION_VIEW install intent for a content uri that carries read permission. The second
 * test sets the installed version code so the update answer shows no dialog. It then shows a
 * dialog for a missing file and expects the network error toast and no started activity.
 */
package jobs

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import app.viewmodel2.DownloadViewModel
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import ui.dialog.AppUpdateDialog

/** App update from the main screen: the offer of a newer version, the download and the install intent. */
class UpdateTest : AppTest() {
    private fun updateDialog(main: MainActivity): AppUpdateDialog {
        // Polls because the dialog appears only after the update answer has arrived.
        waitUntil("update dialog") { main.supportFragmentManager.findFragmentByTag("AppUpdateDialog") != null }
        return main.supportFragmentManager.findFragmentByTag("AppUpdateDialog") as AppUpdateDialog
    }

    private fun waitClosed(main: MainActivity) =
        waitUntil("update dialog closed") { main.supportFragmentManager.findFragmentByTag("AppUpdateDialog") == null }

    @Test
    fun newerVersionDownloadsWithProgressThenStartsInstall() {
        val main = launch(MainActivity::class.java)
        val dialog = updateDialog(main)
        val progress = (dialog.viewModel.value as DownloadViewModel).progress
        val progressText = dialog.requireView().findViewById<TextView>(R.id.tv_update)!!
        dialog.requireView().findViewById<View>(R.id.btn_update)!!.performClick()
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.update_group)!!.visibility)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.no_update_group)!!.visibility)
        waitClosed(main)
        // The progress reads 100 only once the dialog has closed, so the full download finished
        // before the install intent was started.
        assertEquals(100, progress.value)
        assertEquals("更新中...100%", progressText.text.toString())
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content://com.galmedex.gamebox.provider/download/update.apk", install.dataString)
        assertEquals("application/vnd.android.package-archive", install.type)
        // Masking with the flag isolates that one bit, so other flags on the intent do not affect
        // the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertEquals(262144L, File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk").length())
    }

    @Test
    fun sameVersionOffersNothingAndFailedDownloadShowsNetError() {
        // With the installed version code raised to 123, the update answer below arrives without a
        // dialog being shown.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 123
        val main = launch(MainActivity::class.java)
        waitUntil("update answer") { main.getViewModel().updateResult.value != null }
        assertNull(main.supportFragmentManager.findFragmentByTag("AppUpdateDialog"))

        AppUpdateDialog(System.getProperty("gamebox.baseUrl") + "files/missing.apk").show(main.supportFragmentManager, "AppUpdateDialog")
        // Clears toasts recorded earlier, so waitForToast sees only the one from this failed
        // download.
        ShadowToast.reset()
        updateDialog(main).requireView().findViewById<View>(R.id.btn_update)!!.performClick()
        assertEquals(main.getString(R.string.net_error), waitForToast())
        waitClosed(main)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
