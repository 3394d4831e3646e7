/*
 * Exercises the game list screens against the test server, with native graphics so a drawn QR
 * bitmap can be decoded. Each test logs in first. firstPage launches the main screen and waits
 * until fragment f0, the first category's AppListFragment, holds four games, and row returns the
 * item view bound at a position of that fragment's list. The tests cover paging and refreshing
 * that list, the play button that starts an installed package's launcher or else opens the game's
 * URL, the search screen's results and empty view, and the game code screen, whose image must
 * decode to the game's play URL.
 */
package jobs

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.applist.AppListAdapter
import app.applist.AppListFragment
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.game.code.GameCodeActivity
import com.galmedex.gamebox.search.SearchActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.UserSession
import repository.login
import testsupport.AppTest
import z4.AnswerRepository

/** A category's game list with its play button, the search screen, and a game's code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GamesTest : AppTest() {
    /** The server's address as its answers give it. */
    private val base get() = UserSession.userInfo.avatar.substringBefore("files/")

    @Before
    fun logIn() {
        UserSession.userInfo = login()
    }

    /** The main screen with the first category's page, once its four games arrived. */
    private fun firstPage(): Pair<MainActivity, AppListFragment> {
        val main = launch(MainActivity::class.java)
        // The fragment is looked up again on each poll, because it does not exist until the pager
        // creates it.
        val page = { main.supportFragmentManager.findFragmentByTag("f0") as AppListFragment? }
        waitUntil("first category's games") { page()?.adapter?.value?.items?.size == 4 }
        return main to page()!!
    }

    private fun AppListFragment.row(position: Int): View =
        requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun categoryPageLoadsMoreRefreshesAndBackCloses() {
        val (main, page) = firstPage()
        val items = page.adapter.value.items
        assertEquals("星星消消乐", page.row(0).findViewById<TextView>(R.id.tv_game_name)!!.text.toString())
        // After the first load, page already holds the next page to request, 2; a load-more moves
        // it to 3 and a refresh sets it back to 2.
        assertEquals(2, page.page)
        page.smartLayout.autoLoadMore()
        // The main looper is advanced a second so the refresh layout's delayed work runs before
        // and after the load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil("second page") { page.page == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The second page brings no games, so the same items list still holds four.
        assertEquals(4, items.size)
        assertEquals("刷新成功", toastAfter {
            page.smartLayout.autoRefresh()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        })
        assertEquals(2, page.page)
        assertEquals(listOf("星星消消乐", "成语接龙", "数独大师", "水果连连看"), items.map { it.name })
        // A row bound again to a game with one tag keeps no second tag of its former game.
        val holder = page.adapter.value.onCreateViewHolder(page.requireView().findViewById(R.id.recycler_view)!!, 0)
        // A single holder is bound to item 0 and then to item 1, after item 1 was replaced in the
        // mutable list by a copy with one tag.
        page.adapter.value.onBindViewHolder(holder, 0)
        items[1] = items[1].copy(tags = "益智")
        page.adapter.value.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.tv_tag_2)!!.visibility)
        // The page's own back button finishes the whole main activity, not just the fragment.
        page.requireView().findViewById<View>(R.id.back)!!.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun playStartsInstalledGameElseOpensItsUrl() {
        // With checkActivities on, starting an intent that nothing resolves throws, so the
        // launcher and the browser are registered before any tap.
        shadowOf(app).checkActivities(true)
        val packages = shadowOf(app.packageManager)
        // Game 0's package has this launcher activity, so its play button starts that component
        // directly.
        val launcher = ComponentName("com.galmedex.demo.starmatch", "com.yunbao.answer.launcher.LauncherActivity")
        packages.addActivityIfNotPresent(launcher)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        packages.addActivityIfNotPresent(browser)
        // Only this activity handles VIEW with http, so game 1, which has no registered launcher,
        // can only resolve to it.
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        val (main, page) = firstPage()
        page.row(0).findViewById<View>(R.id.btn_copy)!!.performClick()
        assertEquals(launcher, shadowOf(main).nextStartedActivity.component)

        page.row(1).findViewById<View>(R.id.btn_copy)!!.performClick()
        // The browser intent comes after an asynchronous step, hence the wait. The loading dialog
        // was shown during that step and is closed by the time the intent is started.
        waitUntil("browser") { shadowOf(main).peekNextStartedActivity() != null }
        val browse = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        // base is cut from the avatar URL, so the expected play URL follows whatever address the
        // test server answers with.
        assertEquals(base + "files/play-2.html", browse.dataString)
        assertTrue(ShadowDialog.getShownDialogs().contains(page.getLoadingDialog()))
        assertFalse(page.getLoadingDialog().isShowing)
    }

    @Test
    fun searchListsMatchesOrEmptyViewAndExitCloses() {
        val search = launch(SearchActivity::class.java)
        val word = search.find<TextView>(R.id.input_word)
        // An empty word is refused with a toast before any search runs.
        assertEquals("请输入搜索文字", toastAfter { search.click(R.id.btn_search) })
        val results = search.adapter.value as AppListAdapter
        word.text = "连连看"
        search.click(R.id.btn_search)
        waitUntil("results") { results.items.isNotEmpty() }
        assertEquals(listOf("水果连连看", "麻将连连看"), results.items.map { it.name })
        word.text = "没有这个游戏"
        search.click(R.id.btn_search)
        // A word with no match hides the list and shows the empty view in its place.
        waitUntil("empty view") { search.find<View>(R.id.empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, search.find<View>(R.id.recycler_view).visibility)
        search.click(R.id.ic_exit)
        assertTrue(search.isFinishing)
    }

    @Test
    fun gameCodeShowsNameAndDrawsGameUrlAsQrCode() {
        // The screen takes the game's id and name as extras; id 3 is the one whose play page the
        // decoded code must name.
        val screen = launch(GameCodeActivity::class.java, Intent(app, GameCodeActivity::class.java)
            .putExtra("game_id", 3).putExtra("game_name", "数独大师"))
        assertEquals("数独大师", screen.find<TextView>(R.id.title).text.toString())
        assertEquals("数独大师", screen.find<TextView>(R.id.tv_name).text.toString())
        val image = screen.find<ImageView>(R.id.img_code)
        waitUntil("code image") { image.drawable is BitmapDrawable }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // The bitmap's pixels are copied into an int array for RGBLuminanceSource and then decoded
        // with the QR reader; if no code is found, decode throws and the test fails.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals(base + "files/play-3.html", text)
    }
}
