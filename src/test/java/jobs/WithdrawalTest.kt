/*
 * Tests coin withdrawal for apps, with each test logging in as a particular user before opening
 * screens. open builds the intent that the income screen's withdraw button would send and waits
 * for the amounts and settings before the caller taps anything. The tests cover a successful
 * withdrawal that reloads the coin balance, and refusals for no amount, no bound account,
 * withdrawal switched off, the daily time window and a short balance. They also cover the records
 * screen reached from the played apps list, and a records screen with no rows.
 */
package jobs

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UserBalanceBean
import com.galmedex.gamebox.bind.BindActivity
import com.galmedex.gamebox.income.IncomeActivity
import com.galmedex.gamebox.playedapp.PlayedAppActivity
import com.galmedex.gamebox.withdrawal.WithdrawalActivity
import com.galmedex.gamebox.withdrawal.record.WithdrawalRecordActivity
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import played.BalanceAdapter
import session.UserSession
import repository.login
import testsupport.AppTest
import z4.AnswerRepository

/** App withdrawal from the income screen's withdraw button, the checks that refuse one, and its records. */
class WithdrawalTest : AppTest() {
    /** The withdrawal screen as the income screen's withdraw button opens it, once amounts and settings arrived. */
    private fun open(appMark: String, appName: String, platform: String): WithdrawalActivity {
        val screen = launch(WithdrawalActivity::class.java, Intent(app, WithdrawalActivity::class.java)
            .putExtra("app_mark", appMark).putExtra("app_name", appName).putExtra("key_platform_type", platform))
        // Waiting for both keeps a test from tapping submit before the answers that the screen's
        // checks rely on have arrived.
        waitUntil("amounts and settings") { screen.adapter.value.itemCount > 0 && screen.withdrawalViewModel.appInfo != null }
        return screen
    }

    private fun choose(screen: WithdrawalActivity, position: Int) {
        val list = screen.find<RecyclerView>(R.id.recycler_view)
        // Tapping a row's coin_num view selects that amount; the holder must already be bound, or
        // the non-null assertion fails.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.coin_num)!!.performClick()
    }

    @Test
    fun withdrawFromIncomeScreenReloadsBalance() {
        UserSession.userInfo = login("13800000001", "test123")
        val bean = UserBalanceBean("starmatch", "星星消消乐", "12000", 1717200000, 11, "apk", "normal", "20000", "8000", 1, "")
        // The balance bean goes to the income screen as a Gson JSON string under balance_info.
        val income = launch(IncomeActivity::class.java, Intent(app, IncomeActivity::class.java).putExtra("balance_info", Gson().toJson(bean)))
        income.click(R.id.btn_withdrawal)
        val screen = started(income, WithdrawalActivity::class.java)
        waitUntil("amounts, settings and account") {
            screen.adapter.value.itemCount == 3 && screen.withdrawalViewModel.appInfo != null && screen.accountId == "21"
        }
        val coinText = screen.find<TextView>(R.id.tv_coin_balance)
        // The starting balance is read from the screen instead of the bean, so the later wait
        // compares against what was shown.
        val coins = coinText.text.toString().toInt()
        assertEquals("zhangsan@example.com", screen.find<TextView>(R.id.tv_account_number).text.toString())
        assertEquals(screen.getString(R.string.withdrawal_ruler, "10000"), screen.find<TextView>(R.id.tv_rule).text.toString())
        choose(screen, 0)
        assertEquals("3000", screen.selectedCoins)
        screen.click(R.id.btn_submit)
        assertTrue(screen.loadingDialog.isShowing)
        assertEquals(screen.getString(R.string.submit), waitForToast())
        // For a displayed balance of 12000, the text must read 9000 after the first option's 3000
        // coins are withdrawn.
        waitUntil("balance reloaded") { coinText.text.toString() == (coins - 3000).toString() }
        assertFalse(screen.loadingDialog.isShowing)
    }

    @Test
    fun submitNeedsAmountAndBoundAccount() {
        UserSession.userInfo = login("13800000002", "test456")
        val screen = open("wordpuzzle", "成语接龙", "apk")
        // This user has no bound account, so the empty account view appears and the second submit
        // must ask for binding.
        waitUntil("account list") { screen.find<View>(R.id.empty_account_view).visibility == View.VISIBLE }
        assertEquals("请选择提现金币数量", toastAfter { screen.click(R.id.btn_submit) })
        choose(screen, 0)
        assertEquals("请先绑定支付宝账号", toastAfter { screen.click(R.id.btn_submit) })
        screen.click(R.id.empty_account_view)
        // The empty account view opens the bind screen, and the assertion pins the key type it
        // passes.
        assertEquals(1, started(screen, BindActivity::class.java).keyType)
    }

    /** app.click is instrumented so that its System.currentTimeMillis reads Robolectric's settable clock. */
    @Test
    @Config(instrumentedPackages = ["app.click"])
    fun submitRefusedWhenOffOutsideWindowOrOverBalance() {
        UserSession.userInfo = login("13800000001", "test123")
        val off = open("castleguard", "城堡守卫", "apk")
        waitUntil("account") { off.accountId.isNotEmpty() }
        choose(off, 0)
        assertEquals("暂时不能提现", toastAfter { off.click(R.id.btn_submit) })

        val mini = open("skyrunner", "天空跑酷", "dymini")
        waitUntil("account") { mini.accountId.isNotEmpty() }
        choose(mini, 2)
        // Today's midnight in the default time zone, with every field below the hour cleared.
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val now = System.currentTimeMillis()
        // Moving Robolectric's clock to midnight makes this submit fail with the window toast; the
        // saved time is restored straight afterwards.
        SystemClock.setCurrentTimeMillis(midnight.timeInMillis)
        assertEquals("每天提现时间为：00:00:00-23:59:59", toastAfter { mini.click(R.id.btn_submit) })
        SystemClock.setCurrentTimeMillis(now)
        // With the real time restored, the same third option gets past the window check and is
        // refused on balance instead.
        assertEquals("金币余额不足", toastAfter { mini.click(R.id.btn_submit) })
    }

    /** The pull that [start] begins on the records screen ends once its answer is handled. */
    private fun WithdrawalRecordActivity.pullEnds(start: () -> Boolean) {
        // start returns whether the pull began; without this assertion, a refused pull would leave
        // the state at None and the wait would pass at once.
        assertTrue(start())
        // Each poll moves the main looper forward by 100 ms, so delayed work such as closing
        // animations runs and the layout can return to RefreshState.None.
        waitUntil("pull ended") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); smartLayout.state == RefreshState.None }
    }

    @Test
    fun recordsOpenFromPlayedAppsAndEmptyView() {
        UserSession.userInfo = login("13800000001", "test123")
        // Seeds a withdrawal of 1000 coins for this app, so its records screen has a first row to
        // check.
        runBlocking { AnswerRepository.withdrawAppAmount("skyrunner", "天空跑酷", "1000", "21", "dymini") }
        val main = launch(MainActivity::class.java)
        main.click(R.id.btn_withdrawal_record)
        val played = started(main, PlayedAppActivity::class.java)
        val apps = played.find<RecyclerView>(R.id.recycler_view)
        waitUntil("played apps") { apps.adapter!!.itemCount == 2 }
        // The row is found by appmark instead of by a fixed index, so the test does not depend on
        // the list order.
        val position = (apps.adapter as BalanceAdapter).items.indexOfFirst { it.appmark == "skyrunner" }
        apps.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val records = started(played, WithdrawalRecordActivity::class.java)
        waitUntil("records") { records.adapter.value.itemCount > 0 }
        val item = records.find<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("提现1000金币（￥0.20）", item.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val status = item.findViewById<TextView>(R.id.tv_status)!!
        assertEquals("审核", status.text.toString())
        assertEquals(records.getColor(R.color.status_wait), status.currentTextColor)

        val none = launch(WithdrawalRecordActivity::class.java, Intent(app, WithdrawalRecordActivity::class.java)
            .putExtra("app_mark", "castleguard").putExtra("key_platform_type", "apk"))
        waitUntil("empty view") { none.find<View>(R.id.layout_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, none.find<View>(R.id.recycler_view).visibility)
        none.pullEnds { none.smartLayout.autoRefresh() }
        // With the token replaced, the last two pulls check that the layout still returns to its
        // idle state on the already open records screen.
        UserSession.userInfo = UserSession.userInfo.copy(token = "expired")
        records.pullEnds { records.smartLayout.autoLoadMore() }
        records.pullEnds { records.smartLayout.autoRefresh() }
    }
}
