package testsupport

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.galmedex.gamebox.GameBoxApp
import gameboxserver.GameBoxServer
import java.io.File
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.UserSession

/**
 * Base of the app's tests: the replacement server from stubs/ runs in this JVM (or, with -Dgamebox.externalServer,
 * the one that build/start.sh started), the session is empty, and helpers wait for the main looper.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startBackend() {
        if (System.getProperty("gamebox.externalServer") == null && server == null) {
            val port = ServerSocket(0).use { it.localPort }
            server = GameBoxServer.startOnce(port)
            System.setProperty("gamebox.baseUrl", "http://127.0.0.1:$port/")
        }
        UserSession.userInfo = null
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun waitForToast(): String {
        waitUntil("a toast") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The toast that [action] leads to (any earlier toast is forgotten first). */
    fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        return waitForToast()
    }

    /** The activity that [from] started last, checked to be [cls], created and resumed. */
    fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        val intent: Intent? = shadowOf(from).nextStartedActivity
        assertNotNull("no activity started", intent)
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    fun <V : View> Activity.find(id: Int): V = findViewById<V>(id)!!

    fun Activity.click(id: Int) {
        find<View>(id).performClick()
    }

    val app: GameBoxApp get() = ApplicationProvider.getApplicationContext()

    fun screenshot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        var server: GameBoxServer? = null
    }
}
