/*
 * Checks the main screen after login: its notice dialog, the category list and pager, the notice
 * line, and where each of the seven buttons leads. openAndCloseNotice launches the screen, waits
 * for the UpdateNoticeDialog fragment, checks its title and content, then taps the given button
 * and waits until the fragment is gone. Both tests therefore start with the dialog dismissed, one
 * closing it with btn_know and the other with btn_close.
 */
package jobs

import android.view.View
import android.widget.TextView
import adapter.GameClassAdapter
import app.applist.AppListFragment
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.playedapp.PlayedAppActivity
import com.galmedex.gamebox.search.SearchActivity
import com.galmedex.gamebox.servcie.ServiceActivity
import com.galmedex.gamebox.study.StudyActivity
import com.galmedex.gamebox.team.TeamActivity
import com.galmedex.gamebox.userinfo.UserInfoActivity
import databinding.ActivityMainBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import session.UserSession
import repository.login
import testsupport.AppTest
import ui.dialog.UpdateNoticeDialog
import z4.AnswerRepository

/** The main screen: categories and their pages, the notice line and dialog, and the seven buttons. */
class MainScreenTest : AppTest() {
    @Before
    fun logIn() {
        UserSession.userInfo = login()
    }

    /** The main screen once the notice dialog is up, closed with the button [closeWith]. */
    private fun openAndCloseNotice(closeWith: Int): MainActivity {
        val main = launch(MainActivity::class.java)
        val manager = main.supportFragmentManager
        waitUntil("notice dialog") { manager.findFragmentByTag("UpdateNoticeDialog") != null }
        val notice = manager.findFragmentByTag("UpdateNoticeDialog") as UpdateNoticeDialog
        assertEquals("新版本上线", notice.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("优化了游戏列表和提现流程。", notice.requireView().findViewById<TextView>(R.id.tv_content)!!.text.toString())
        notice.requireView().findViewById<View>(closeWith)!!.performClick()
        // Waiting for the fragment to be gone matters because dismissal is committed
        // asynchronously.
        waitUntil("notice closed") { manager.findFragmentByTag("UpdateNoticeDialog") == null }
        return main
    }

    @Test
    fun categoriesFillListAndPagesAndTapSwitchesPage() {
        val main = openAndCloseNotice(R.id.btn_know)
        val binding = main.binding as ActivityMainBinding
        val categories = binding.recyclerView.adapter as GameClassAdapter
        // Three categories must fill both the list and the pager before the tap, otherwise the
        // pager would have no position 1 to move to.
        waitUntil("categories and pages") { categories.itemCount == 3 && binding.pager.adapter?.itemCount == 3 }
        assertEquals(listOf("休闲益智", "动作冒险", "小游戏"), categories.items.map { it.name })
        assertEquals("新用户注册即可开始赚取金币。    每天 00:00-23:59 可申请提现，审核后到账。", binding.tvNotice.text.toString())
        // Tapping the second category moves the pager to position 1, and after it only that
        // category is marked as selected.
        binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, binding.pager.currentItem)
        assertEquals(listOf(false, true, false), categories.items.map { it.select })
        // Page f1 only appears after the switch and then loads its own three games, separate from
        // page f0's four.
        waitUntil("second category's page") {
            (main.supportFragmentManager.findFragmentByTag("f1") as AppListFragment?)?.adapter?.value?.items?.size == 3
        }
        val page = main.supportFragmentManager.findFragmentByTag("f1") as AppListFragment
        assertEquals("动作冒险", page.requireView().findViewById<TextView>(R.id.title_view)!!.text.toString())
        assertEquals(listOf("天空跑酷", "城堡守卫", "忍者跳跳"), page.adapter.value.items.map { it.name })
    }

    @Test
    fun sevenButtonsOpenTheirScreens() {
        val main = openAndCloseNotice(R.id.btn_close)
        // Each triple gives a button, the screen it must start and the key_type extra expected.
        // Because getIntExtra falls back to 0, a 0 also passes when no extra is sent. Income and
        // withdrawal record both open PlayedAppActivity and differ only by 1 and 2.
        val targets = listOf(
            Triple(R.id.btn_user_info, UserInfoActivity::class.java, 0),
            Triple(R.id.btn_my_income, PlayedAppActivity::class.java, 1),
            Triple(R.id.btn_withdrawal_record, PlayedAppActivity::class.java, 2),
            Triple(R.id.btn_my_team, TeamActivity::class.java, 0),
            Triple(R.id.btn_search, SearchActivity::class.java, 0),
            Triple(R.id.btn_study, StudyActivity::class.java, 0),
            Triple(R.id.btn_service, ServiceActivity::class.java, 0))
        for ((button, screen, keyType) in targets) {
            main.click(button)
            assertEquals(keyType, started(main, screen).intent.getIntExtra("key_type", 0))
        }
    }
}
