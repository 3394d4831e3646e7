/*
 * Drives the team withdrawal screen through binding an account and then replacing it, against the
 * test server. A new user is registered first, so the withdrawal screen opens with its empty
 * account view, and submitting a chosen amount is refused while no account exists. The add path
 * opens BindActivity from the empty view, exercises its input checks, and then submits valid data,
 * which finishes it. A pause and resume of the withdrawal screen then brings the bound account in.
 * The change button reopens BindActivity with key type 2 and the current account id, and the
 * server's account list must end up holding only the replacement.
 */
package jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bind.BindActivity
import com.galmedex.gamebox.team.withdrawal.TeamWithdrawalActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import session.UserSession
import testsupport.AppTest
import z4.AnswerRepository

/** Bind account: added from the empty account view (key_type 1), replaced from the change button (key_type 2). */
class BindTest : AppTest() {
    /**
     * Fills both inputs and taps bind inside toastAfter, so the returned text is the toast that
     * submit produced; it serves refusals and success alike.
     */
    private fun submit(bind: BindActivity, name: String, number: String) = toastAfter {
        bind.find<TextView>(R.id.input_username).text = name
        bind.find<TextView>(R.id.input_account).text = number
        bind.click(R.id.btn_bind)
    }

    @Test
    fun teamWithdrawalWithoutAccountBindsThenReplacesIt() {
        val mobile = "13700000808"
        runBlocking { AnswerRepository.getCode(mobile, "register") }
        // The code that was sent is read back from the test server by mobile and purpose; each
        // test in these files signs up with its own mobile.
        val code = server!!.lastCode(mobile, "register")!!
        UserSession.userInfo = (runBlocking { AnswerRepository.register(mobile, "abc123", code, "") } as NewResult.Success).data
        val controller = Robolectric.buildActivity(TeamWithdrawalActivity::class.java).setup()
        val team = controller.get()
        val amounts = team.find<RecyclerView>(R.id.recycler_view)
        waitUntil("amounts and account list") {
            amounts.adapter!!.itemCount > 0 && team.find<View>(R.id.empty_account_view).visibility == View.VISIBLE
        }
        // Choosing the first amount before submitting makes the refusal that follows come from the
        // missing account.
        amounts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.coin_num)!!.performClick()
        assertEquals("请先绑定支付宝账号", toastAfter { team.click(R.id.btn_submit) })

        team.click(R.id.empty_account_view)
        val add = started(team, BindActivity::class.java)
        // A blank name is refused before the account number is looked at; the next call leaves the
        // number empty to reach the second check.
        assertEquals("请输入账户姓名", submit(add, " ", "lisi@example.com"))
        assertEquals("请输入账号", submit(add, "李四", ""))
        assertEquals("成功", submit(add, "李四", "lisi@example.com"))
        assertTrue(add.isFinishing)
        // A pause and resume stands in for coming back from BindActivity; the test then waits
        // until accountId is filled.
        controller.pause().resume()
        waitUntil("bound account") { team.accountId.isNotEmpty() }

        team.click(R.id.btn_change)
        val replace = started(team, BindActivity::class.java)
        // The change button passes key type 2 and the id of the account to replace, unlike the add
        // path.
        assertEquals(2, replace.keyType)
        assertEquals(team.accountId, replace.accountId)
        assertEquals("成功", submit(replace, "王五", "wangwu@example.com"))
        assertTrue(replace.isFinishing)
        controller.pause().resume()
        waitUntil("new account shown") { team.find<TextView>(R.id.tv_account_number).text.toString() == "wangwu@example.com" }
        val accounts = (runBlocking { AnswerRepository.accountList() } as NewResult.Success).data
        assertEquals(listOf("wangwu@example.com"), accounts.map { it.account_number })
    }
}
