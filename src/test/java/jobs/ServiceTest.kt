/*
 * Drives the customer-service screen that the main screen's service button opens, after a
 * logged-in session is set. The test waits for the list adapter to hold two contact groups. It
 * then runs refresh and then load-more, and checks that each reload replaces the view model's data
 * object while the list still has two rows, so reloads do not append. Finally it taps the second
 * child text of the first row and checks the toast and that the clipboard holds only the bare
 * account.
 */
package jobs

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.servicelist.ServiceListAdapter
import app.servicelist.ServiceViewModel
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.servcie.ServiceActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import session.UserSession
import repository.login
import testsupport.AppTest
import z4.AnswerRepository

/** Customer service from the main screen: the contact groups, reloads that keep one row per group, copy on tap. */
class ServiceTest : AppTest() {
    @Test
    fun mainOpensContactsThatReloadAndCopyOnTap() {
        UserSession.userInfo = login()
        val main = launch(MainActivity::class.java)
        main.click(R.id.btn_service)
        val service = started(main, ServiceActivity::class.java)
        val list = service.find<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as ServiceListAdapter
        val contacts = (service.viewModel.value as ServiceViewModel).data
        waitUntil("contacts") { adapter.itemCount == 2 }
        assertEquals(listOf("在线客服", "商务合作"), adapter.items.map { it.name })
        for (reload in listOf({ service.onRefresh(service.smartLayout) }, { service.onLoadMore(service.smartLayout) })) {
            val before = contacts.value
            reload()
            // The count is already two before the reload, so the wait compares references instead:
            // a new value object shows that the reload's answer has arrived.
            waitUntil("reloaded contacts") { contacts.value !== before }
            assertEquals(2, adapter.itemCount)
        }
        assertEquals(View.GONE, service.find<View>(R.id.empty).visibility)

        val wechat = (list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(1) as TextView
        assertEquals("客服微信：gamebox_service", wechat.text.toString())
        wechat.performClick()
        assertEquals("复制成功", waitForToast())
        val clipboard = service.getSystemService(ClipboardManager::class.java)!!
        assertEquals("gamebox_service", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
