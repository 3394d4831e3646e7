/*
 * Checks that logging is off in the build config and that the package's launch intent resolves to
 * the login activity. It then starts that activity from the same intent and saves a screenshot of
 * its decor view under the name start.
 */
package jobs

import android.content.Intent
import com.galmedex.gamebox.login.LoginActivity
import config.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTest

/** Start: the application switches logging off, and the launcher is the login screen (screenshot saved). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {
    @Test
    fun launcherOpensLoginScreen() {
        assertFalse(BuildConfig.loggingEnabled)
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val login = launch(LoginActivity::class.java, launch)
        screenshot(login.window.decorView, "start")
    }
}
