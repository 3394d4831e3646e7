/*
 * Tests the login screen. A correct login sets the session user, saves the password to Prefs and
 * opens the main screen while finishing login. A wrong password shows the server's message and
 * leaves no session user. An unchecked agreement stops login, and values saved in Prefs before
 * launch prefill the phone input.
 */
package jobs

import android.widget.TextView
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.login.LoginActivity
import com.galmedex.gamebox.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import session.UserSession
import testsupport.AppTest
import util.Prefs

class LoginTest : AppTest() {
    /**
     * Ticks the agreement box on every call, so these logins reach the server; the third test
     * leaves it unticked.
     */
    private fun fill(login: LoginActivity, phone: String, password: String) {
        login.find<TextView>(R.id.input_phone).text = phone
        login.find<TextView>(R.id.input_password).text = password
        login.find<android.widget.CheckBox>(R.id.checkbox1).isChecked = true
        login.click(R.id.btn_login)
    }

    @Test
    fun loginSavesAccountAndOpensMain() {
        val login = launch(LoginActivity::class.java)
        fill(login, "13800000001", "test123")
        waitUntil("session user") { UserSession.userInfo != null }
        assertEquals("13800000001", UserSession.userInfo.mobile)
        assertEquals("test123", Prefs.getString("password"))
        started(login, MainActivity::class.java)
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val login = launch(LoginActivity::class.java)
        fill(login, "13800000001", "nope999")
        assertEquals("账号或密码错误", waitForToast())
        assertEquals(null, UserSession.userInfo)
    }

    @Test
    fun uncheckedAgreementStopsLoginAndSavedAccountFillsInputs() {
        // The values are written before launch because the screen reads them when it starts.
        Prefs.putString("account", "13800000002")
        Prefs.putString("password", "test456")
        val login = launch(LoginActivity::class.java)
        assertEquals("13800000002", login.find<TextView>(R.id.input_phone).text.toString())
        login.click(R.id.btn_login)
        assertEquals(login.getString(R.string.please_argreement), waitForToast())
        // The register button is only checked by the component of the intent it starts.
        login.click(R.id.btn_register)
        assertEquals(RegisterActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
