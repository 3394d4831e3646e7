/*
 * Opens the study screen from the main screen, waits for two school-type tabs, and then works on
 * the page fragment for each type. The first page checks its three article titles, a load-more
 * that adds nothing, and a refresh. It also checks that tapping a row's copy button starts the web
 * view with that article's url. Moving the pager to index 1 brings up the second type's page,
 * whose action button finishes the activity.
 */
package jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.school.StudyListFragment
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.study.StudyActivity
import com.galmedex.gamebox.webview.WebViewActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import session.UserSession
import repository.login
import testsupport.AppTest
import z4.AnswerRepository

/** The study screen from the main screen: a page of articles per school type, paging, refresh, an article opened. */
class StudyTest : AppTest() {
    /**
     * Searches the fragment list again on each poll, because the fragment for the type may not
     * exist yet. It returns only once that page's adapter holds a row, so callers get a page whose
     * first answer has arrived.
     */
    private fun page(study: StudyActivity, typeId: Int): StudyListFragment {
        var found: StudyListFragment? = null
        waitUntil("page of type $typeId") {
            found = study.supportFragmentManager.fragments.filterIsInstance<StudyListFragment>().firstOrNull { it.schoolTypeId == typeId }
            // The elvis operator binds tighter than the comparison, so this reads (count ?: 0) >
            // 0, and a missing fragment or adapter counts as zero rows.
            found?.adapter?.value?.itemCount ?: 0 > 0
        }
        return found!!
    }

    @Test
    fun mainOpensStudyPagesThatPageRefreshAndOpenArticles() {
        UserSession.userInfo = login()
        val main = launch(MainActivity::class.java)
        main.click(R.id.btn_study)
        val study = started(main, StudyActivity::class.java)
        val tabs = study.find<TabLayout>(R.id.tabs)
        waitUntil("school types") { tabs.tabCount == 2 }
        assertEquals("新手教程", tabs.getTabAt(0)!!.text)
        val first = page(study, 1)
        val articles = first.adapter.value
        assertEquals(listOf("如何注册与登录", "绑定支付宝账户", "修改头像和昵称"), articles.items.map { it.title })
        assertTrue(first.smartLayout.autoLoadMore())
        // The page counter reads 2 after the first answer. It reaching 3 while the rows stay at
        // three shows that the load-more asked for another page and got an empty one.
        waitUntil("empty second page") { first.page == 3 }
        assertEquals(3, articles.itemCount)
        first.onRefresh(first.smartLayout)
        // Refresh resets the counter, so it reads 2 again once the first page reloads; three rows
        // afterwards shows that refresh replaced the rows instead of appending them.
        waitUntil("first page again") { first.page == 2 }
        assertEquals(3, articles.itemCount)

        val row = first.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.btn_copy)!!.performClick()
        val web = shadowOf(study).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(articles.items[0].url, web.getStringExtra("url"))

        study.find<ViewPager2>(R.id.pager).currentItem = 1
        val second = page(study, 2)
        assertEquals(listOf("看广告赚金币的技巧", "邀请好友组建团队"), second.adapter.value.items.map { it.title })
        second.requireView().findViewById<View>(R.id.action_button)!!.performClick()
        assertTrue(study.isFinishing)
    }
}
