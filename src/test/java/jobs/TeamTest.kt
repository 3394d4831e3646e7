/*
 * Exercises the team screens, with a logged-in session set before each test. The team screen test
 * reads the expected balance through AnswerRepository, waits for the money text to match it, looks
 * for a known invitee in the adapter, and checks which activity each entry button starts. The
 * withdrawal test checks the toasts for no amount, for success and for too large an amount, and
 * that the balance drops by ten. The records test seeds one withdrawal first. The promotion test
 * decodes the drawn QR bitmap with ZXing.
 */
package jobs

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.promotion.PromotionCodeActivity
import com.galmedex.gamebox.team.TeamActivity
import com.galmedex.gamebox.team.record.TeamWdRecordActivity
import com.galmedex.gamebox.team.withdrawal.TeamWithdrawalActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import session.UserSession
import team.below.BelowAdapter
import repository.login
import testsupport.AppTest
import z4.AnswerRepository

/** The team screen from the main screen, team withdrawal, team withdrawal records and the promotion code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TeamTest : AppTest() {
    @Before
    fun logIn() {
        UserSession.userInfo = login()
    }

    /**
     * Returns the view of the bound holder at the position; the non-null assertion fails if that
     * row has not been laid out.
     */
    private fun RecyclerView.item(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun teamScreenShowsBalanceInviteesAndEntries() {
        val main = launch(MainActivity::class.java)
        main.click(R.id.btn_my_team)
        val team = started(main, TeamActivity::class.java)
        val invitees = team.find<RecyclerView>(R.id.recycler_view)
        val money = team.find<TextView>(R.id.tv_money)
        // The expected text comes from the repository instead of a fixed figure, so the wait
        // follows whatever balance the backend returns.
        val balance = (runBlocking { AnswerRepository.getTeamAmount() } as NewResult.Success).data.userbalance
        waitUntil("balance and invitees") { money.text.toString() == balance.money && invitees.adapter!!.itemCount > 0 }
        assertTrue((invitees.adapter as BelowAdapter).items.any { it.nickname == "小明" })
        // nextStartedActivity hands out started intents in order and consumes each one, so every
        // click is checked against the activity that click started.
        for ((button, screen) in listOf(R.id.btn_withdrawal to TeamWithdrawalActivity::class.java,
                R.id.btn_record to TeamWdRecordActivity::class.java, R.id.btn_promotion to PromotionCodeActivity::class.java)) {
            team.click(button)
            assertEquals(screen.name, shadowOf(team).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun teamWithdrawalSubmitsAndRefreshesBalance() {
        val screen = launch(TeamWithdrawalActivity::class.java)
        val amounts = screen.find<RecyclerView>(R.id.recycler_view)
        // Submitting waits for both the three amount options and the account id, so the first
        // toast comes from the missing amount and not from a missing account.
        waitUntil("amounts and account") { amounts.adapter!!.itemCount == 3 && screen.accountId == "21" }
        val moneyText = screen.find<TextView>(R.id.tv_money)
        val money = BigDecimal(moneyText.text.toString())
        assertEquals("请选择提现金额", toastAfter { screen.click(R.id.btn_submit) })
        amounts.item(0).findViewById<View>(R.id.coin_num)!!.performClick()
        assertEquals(screen.getString(R.string.submit), toastAfter { screen.click(R.id.btn_submit) })
        // compareTo ignores BigDecimal scale where equals does not; for example, a balance shown
        // as 100.00 must end equal to 90 after the first option is submitted.
        waitUntil("balance refreshed") { BigDecimal(moneyText.text.toString()).compareTo(money - BigDecimal.TEN) == 0 }
        // With the balance now lowered, the third option must be refused with the
        // insufficient-balance toast.
        amounts.item(2).findViewById<View>(R.id.coin_num)!!.performClick()
        assertEquals("余额不足", toastAfter { screen.click(R.id.btn_submit) })
    }

    @Test
    fun teamRecordsListRefreshAndLoadMore() {
        // Seeds a withdrawal of 10 before the screen opens, so the first page has the row checked
        // below.
        runBlocking { AnswerRepository.withdrawTeamAmount("10", "21") }
        val screen = launch(TeamWdRecordActivity::class.java)
        // The records list is read once and checked again after each answer, so the size
        // comparisons see what the adapter holds at each point.
        val records = screen.adapter.value.records
        waitUntil("records") { records.isNotEmpty() }
        val count = records.size
        val item = screen.find<RecyclerView>(R.id.record_list).item(0)
        assertEquals("10.00", item.findViewById<TextView>(R.id.tv_money)!!.text.toString())
        val status = item.findViewById<TextView>(R.id.tv_status)!!
        assertEquals("审核", status.text.toString())
        assertEquals(screen.getColor(R.color.status_wait), status.currentTextColor)
        screen.onLoadMore(screen.smartLayout)
        // As on the study pages, the counter goes from 2 to 3 on an empty load-more and back to 2
        // on refresh, and the record count must not change.
        waitUntil("empty second page") { screen.page == 3 }
        assertEquals(count, records.size)
        screen.onRefresh(screen.smartLayout)
        waitUntil("first page again") { screen.page == 2 }
        assertEquals(count, records.size)
        assertEquals(View.GONE, screen.find<View>(R.id.empty_layout).visibility)
    }

    @Test
    fun promotionCodeDrawsInviteLinkAsQrCode() {
        val screen = launch(PromotionCodeActivity::class.java)
        assertEquals("GB1001", screen.find<TextView>(R.id.tv_code).text.toString())
        screen.click(R.id.btn_create_code)
        // The drawn bitmap's ARGB pixels are copied out and decoded through a luminance source and
        // a hybrid binarizer; the text must be the screen's loginUrl followed by the code.
        val bitmap = (screen.find<ImageView>(R.id.img_code).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals(screen.loginUrl + "GB1001", text)
        assertNotNull(screen.find<Toolbar>(R.id.toolbar).navigationIcon)
    }
}
