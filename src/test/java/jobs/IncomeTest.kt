/*
 * Tests the played-apps list and one app's income screen against the test server. balance reads an
 * app's current balance straight from AnswerRepository so the screens can be compared with it.
 * incomeIntent passes a UserBalanceBean as JSON under balance_info, which is how IncomeActivity is
 * opened here. One test follows the main screen's income button into the played-apps list, pages
 * and refreshes it, and opens one app's income. Another checks the income screen's balance,
 * records and paging, then withdraws through the repository and expects the balance shown after a
 * resume to drop. The last covers a new user's empty views and an expired token.
 */
package jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UserBalanceBean
import com.galmedex.gamebox.income.IncomeActivity
import com.galmedex.gamebox.playedapp.PlayedAppActivity
import com.galmedex.gamebox.withdrawal.WithdrawalActivity
import com.google.gson.Gson
import income.IncomeAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import played.BalanceAdapter
import session.UserSession
import repository.login
import testsupport.AppTest
import z4.AnswerRepository

/** Played apps from the main screen's income button, an app's income screen, and their empty and error views. */
class IncomeTest : AppTest() {
    private fun balance(appMark: String) = (runBlocking { AnswerRepository.getAppAmount(appMark) } as NewResult.Success).data.userapp

    private fun incomeIntent(bean: UserBalanceBean) = Intent(app, IncomeActivity::class.java).putExtra("balance_info", Gson().toJson(bean))

    @Test
    fun mainIncomeOpensPlayedAppsThatReloadAndOpenAnAppsIncome() {
        UserSession.userInfo = login()
        val main = launch(MainActivity::class.java)
        main.click(R.id.btn_my_income)
        val played = started(main, PlayedAppActivity::class.java)
        val apps = played.find<RecyclerView>(R.id.recycler_view)
        val adapter = apps.adapter as BalanceAdapter
        // The logged-in user has two played apps; loading more returns an empty page, which still
        // moves page to 3 and keeps both rows.
        waitUntil("played apps") { adapter.itemCount == 2 }
        played.onLoadMore(played.smartLayout)
        waitUntil("empty second page") { played.page == 3 }
        assertEquals(2, adapter.itemCount)
        played.onRefresh(played.smartLayout)
        waitUntil("first page again") { played.page == 2 }
        assertEquals(2, adapter.itemCount)
        // The row is found by appmark rather than by a fixed position, so the order of the two
        // apps does not matter.
        val row = apps.findViewHolderForAdapterPosition(adapter.items.indexOfFirst { it.appmark == "starmatch" }) as BalanceAdapter.Holder
        assertEquals("星星消消乐", row.name.text.toString())
        // The coin text in the row must equal the balance that getAppAmount reports for the same
        // app.
        assertEquals(balance("starmatch").coin, row.coin.text.toString())
        row.itemView.performClick()
        assertEquals("starmatch", started(played, IncomeActivity::class.java).appMark)
    }

    @Test
    fun incomeShowsBalanceAndRecordsAndReloadsBalanceOnResume() {
        UserSession.userInfo = login()
        val bean = (runBlocking { AnswerRepository.playedApps(1) } as NewResult.Success).data.first { it.appmark == "starmatch" }
        val controller = Robolectric.buildActivity(IncomeActivity::class.java, incomeIntent(bean)).setup()
        val income = controller.get()
        val coins = income.find<TextView>(R.id.money_use)
        val start = balance("starmatch")
        waitUntil("balance") { coins.text.toString() == start.coin }
        assertEquals(start.totalwd, income.find<TextView>(R.id.totalWithdrawal).text.toString())
        val records = income.adapter.value as IncomeAdapter
        waitUntil("records") { records.itemCount == 3 }
        val first = income.find<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0) as IncomeAdapter.Holder
        // Each record's coin is shown with a leading plus sign.
        assertEquals("+" + records.items[0].coin, first.coin.text.toString())
        income.onLoadMore(income.refreshLayout)
        waitUntil("empty second page") { income.page == 3 }
        assertEquals(3, records.itemCount)
        income.onRefresh(income.refreshLayout)
        waitUntil("first page again") { income.page == 2 }
        assertEquals(3, records.itemCount)

        // The withdrawal goes through the repository, not the screen. After the resume the shown
        // coins must equal start minus 5000; a start of 8000 would read 3000.
        assertEquals("提现申请已提交", (runBlocking { AnswerRepository.withdrawAppAmount("starmatch", "星星消消乐", "5000", "21", "apk") } as NewResult.Success).data)
        controller.pause().resume()
        waitUntil("balance after withdrawal") { coins.text.toString() == (start.coin.toInt() - 5000).toString() }
        income.click(R.id.btn_withdrawal)
        val withdrawal = shadowOf(income).nextStartedActivity
        assertEquals(WithdrawalActivity::class.java.name, withdrawal.component!!.className)
        // The withdrawal screen learns which app it is for from the app_mark extra.
        assertEquals("starmatch", withdrawal.getStringExtra("app_mark"))
    }

    @Test
    fun newUserSeesEmptyViewsAndExpiredSessionItsMessage() {
        val mobile = "13700000713"
        runBlocking { AnswerRepository.getCode(mobile, "register") }
        val code = server!!.lastCode(mobile, "register")!!
        val user = (runBlocking { AnswerRepository.register(mobile, "abc123", code, "") } as NewResult.Success).data
        UserSession.userInfo = user
        val played = launch(PlayedAppActivity::class.java)
        waitUntil("first page") { played.page == 2 }
        assertEquals(View.VISIBLE, played.find<View>(R.id.empty).visibility)
        assertEquals(View.GONE, played.find<View>(R.id.recycler_view).visibility)
        // A new user has no balance entry to fetch, so the bean is built by hand with zero amounts
        // and the user's own id.
        val income = launch(IncomeActivity::class.java, incomeIntent(UserBalanceBean("starmatch", "星星消消乐", "0", 0, 0, "apk", "normal", "0", "0", user.user_id, "")))
        waitUntil("first page") { income.page == 2 }
        assertEquals(View.VISIBLE, income.find<View>(R.id.empty).visibility)
        assertEquals(View.GONE, income.find<View>(R.id.recycler_view).visibility)

        // Only the token is replaced, so the next request fails as an expired session.
        // ShadowToast.reset clears earlier toasts so none of them can be taken for the new one.
        UserSession.userInfo = user.copy(token = "expired")
        ShadowToast.reset()
        launch(PlayedAppActivity::class.java)
        assertEquals("登录已失效，请重新登录", waitForToast())
    }
}
