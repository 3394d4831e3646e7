/*
 * Tests the agreement links on the login and register screens, the get-code button with its
 * countdown, a successful registration, and the order in which register refuses bad input.
 * openRegister launches login, waits until UserSession.PRIVACY_POLICY_URL is set, which shows the
 * links arrived, and then opens register through login's button. fill sets every input and the
 * agreement box without submitting, so each test decides when to tap register.
 */
package jobs

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.TextView
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.login.LoginActivity
import com.galmedex.gamebox.register.RegisterActivity
import com.galmedex.gamebox.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.UserSession
import testsupport.AppTest
import util.Prefs
import z4.AnswerRepository

/** The agreement links of login and register, getting a code, registering, and the checks that refuse one. */
class RegisterTest : AppTest() {
    /** The register screen as the login screen's register button opens it, once the agreement links arrived. */
    private fun openRegister(): Pair<LoginActivity, RegisterActivity> {
        val login = launch(LoginActivity::class.java)
        // The links arrive after launch, so waiting here gives both screens their links before
        // register opens.
        waitUntil("agreement links") { UserSession.PRIVACY_POLICY_URL.isNotEmpty() }
        login.click(R.id.btn_register)
        return login to started(login, RegisterActivity::class.java)
    }

    private fun fill(register: RegisterActivity, phone: String, code: String, password: String, agreed: Boolean = true) {
        register.find<TextView>(R.id.input_phone).text = phone
        register.find<TextView>(R.id.input_code).text = code
        register.find<TextView>(R.id.input_password).text = password
        register.find<CheckBox>(R.id.checkbox1).isChecked = agreed
    }

    @Test
    fun agreementLinksOnLoginAndRegisterOpenWebView() {
        val (login, register) = openRegister()
        val links = (runBlocking { AnswerRepository.xieYi() } as NewResult.Success).data
        for (screen in listOf<Activity>(login, register)) {
            val line = screen.find<TextView>(R.id.readAgree)
            val text = line.text as Spanned
            // Spans are sorted by start position so the first pairs with the user agreement URL
            // and the second with the privacy one in the zip below.
            val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
            assertEquals(listOf("《用户协议》", "《隐私协议》"), spans.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
            for ((span, url) in spans.zip(listOf(links.yonghuxieyi, links.yinsixieyi))) {
                span.onClick(line)
                val web = started(screen, WebViewActivity::class.java)
                assertEquals(url, shadowOf(web.webView).lastLoadedUrl)
            }
        }
    }

    @Test
    fun codeThenRegisterSavesAccountAndOpensMain() {
        val (_, register) = openRegister()
        val button = register.find<TextView>(R.id.btn_get_code)
        // Ten digits is refused locally and the button stays enabled.
        register.find<TextView>(R.id.input_phone).text = "1370000060"
        assertEquals(register.getString(R.string.please_phone), toastAfter { button.performClick() })
        assertTrue(button.isEnabled)
        register.find<TextView>(R.id.input_phone).text = "13800000001"
        // A number that is already registered is refused by the server, and the button also stays
        // enabled.
        assertEquals("该手机号已注册", toastAfter { button.performClick() })
        assertTrue(button.isEnabled)

        val mobile = "13700000606"
        register.find<TextView>(R.id.input_phone).text = mobile
        assertEquals("发送成功", toastAfter { button.performClick() })
        // A sent code disables the button, which then shows the seconds left starting at 60 and
        // counts down.
        assertFalse(button.isEnabled)
        assertEquals("60", button.text.toString())
        waitUntil("a countdown tick") { button.text.toString() == "59" }
        // Setting secondsLeft to 0 ends the countdown at once, which re-enables the button with
        // its original label.
        register.codeViewModel.secondsLeft.value = 0
        assertTrue(button.isEnabled)
        assertEquals("获取验证码", button.text.toString())
        fill(register, mobile, server!!.lastCode(mobile, "register")!!, "abc123")
        register.click(R.id.btn_register)
        waitUntil("session user") { UserSession.userInfo != null }
        assertEquals(mobile, UserSession.userInfo.mobile)
        // Registration saves the account and password to Prefs, as login does.
        assertEquals(mobile, Prefs.getString("account"))
        assertEquals("abc123", Prefs.getString("password"))
        started(register, MainActivity::class.java)
        assertTrue(register.isFinishing)
    }

    @Test
    fun registerChecksAgreementCodePasswordPhoneThenServerCode() {
        val (_, register) = openRegister()
        // Each call has one field wrong and the others valid, so the toasts show the order of
        // checks: agreement, empty code, a password of digits only, a nine-digit-short phone, and
        // finally the server's code check.
        val submit = { toastAfter { register.click(R.id.btn_register) } }
        fill(register, "13700000707", "123456", "abc123", agreed = false)
        assertEquals(register.getString(R.string.please_argreement), submit())
        fill(register, "13700000707", "", "abc123")
        assertEquals(register.getString(R.string.please_code), submit())
        fill(register, "13700000707", "123456", "123456")
        assertEquals(register.getString(R.string.password_toase), submit())
        fill(register, "1370000070", "123456", "abc123")
        assertEquals("请输入正确的手机号", submit())
        fill(register, "13700000707", "000000", "abc123")
        assertEquals("验证码错误", submit())
        // None of the refused attempts sets a session user.
        assertEquals(null, UserSession.userInfo)
    }
}
