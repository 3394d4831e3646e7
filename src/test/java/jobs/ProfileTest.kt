/*
 * Tests the profile screen for a freshly registered user. signUp registers a new mobile and makes
 * the result the session user. pick taps the avatar button, checks that PictureSelector's activity
 * started, and then calls the result listener held in the selector config with one LocalMedia, as
 * a gallery choice would. confirmDialog runs pending fragment transactions before it looks up the
 * leave confirmation. The tests cover the values shown, an avatar upload whose bytes come back
 * from the new URL, saving a nickname, refused saves, an unreadable image, and leaving with or
 * without unsaved edits.
 */
package jobs

import android.widget.TextView
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.userinfo.UserInfoActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.UserSession
import testsupport.AppTest
import ui.dialog.ConfirmDialog
import z4.AnswerRepository

/** Profile: the session user shown, an avatar picked and uploaded, the nickname saved, leaving with unsaved edits. */
class ProfileTest : AppTest() {
    private fun signUp(mobile: String) {
        runBlocking { AnswerRepository.getCode(mobile, "register") }
        val code = server!!.lastCode(mobile, "register")!!
        UserSession.userInfo = (runBlocking { AnswerRepository.register(mobile, "abc123", code, "") } as NewResult.Success).data
    }

    /** The gallery's answer, handed to the callback that the avatar button gave PictureSelector. */
    private fun pick(profile: UserInfoActivity, path: String) {
        // PictureSelector drops a tap within 600 ms of its last one (a static that outlives Robolectric's clock reset).
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600)
        // The started selector activity is only checked by class; the choice itself is delivered
        // through the listener below.
        profile.click(R.id.btn_select_avatar)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        // The listener is read from the SelectorProviders singleton, where the avatar button's
        // PictureSelector call has just left its config.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { this.path = path }))
    }

    private fun confirmDialog(profile: UserInfoActivity): ConfirmDialog? {
        // Dialog fragments are shown and dismissed through transactions, so pending ones run
        // first; otherwise a dialog just shown or just closed would be reported wrongly.
        profile.supportFragmentManager.executePendingTransactions()
        return profile.supportFragmentManager.findFragmentByTag("ConfirmDialogFragment") as ConfirmDialog?
    }

    @Test
    fun mainOpensProfileThatUploadsAvatarAndSavesNickname() {
        signUp("13700000711")
        val user = UserSession.userInfo
        val main = launch(MainActivity::class.java)
        main.click(R.id.btn_user_info)
        val profile = started(main, UserInfoActivity::class.java)
        assertEquals(user.user_id.toString(), profile.find<TextView>(R.id.tv_user_id).text.toString())
        assertEquals("13700000711", profile.find<TextView>(R.id.tv_phone).text.toString())
        assertEquals(user.nickname, profile.find<TextView>(R.id.input_nickname).text.toString())
        assertEquals("1.0.22", profile.find<TextView>(R.id.tv_version).text.toString())

        val image = File(profile.cacheDir, "picked.png")
        // A real 16 by 16 PNG is written so the upload has readable image data; its bytes are
        // later compared with what the avatar URL serves.
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", image)
        pick(profile, image.path)
        // The loading dialog is up right after the pick and closes once avatarUrl differs from the
        // user's old avatar.
        assertTrue(profile.loadingDialog.isShowing)
        waitUntil("uploaded avatar") { profile.avatarUrl != user.avatar }
        assertFalse(profile.loadingDialog.isShowing)
        assertArrayEquals(image.readBytes(), URL(profile.avatarUrl).readBytes())

        profile.find<TextView>(R.id.input_nickname).text = "新的昵称"
        // The save sends the nickname together with the uploaded avatar, and the session user
        // takes both.
        assertEquals(profile.getString(R.string.success), toastAfter { profile.click(R.id.btn_confirm) })
        assertEquals("新的昵称", UserSession.userInfo.nickname)
        assertEquals(profile.avatarUrl, UserSession.userInfo.avatar)
        // With nothing unsaved, back finishes the screen at once and no confirm dialog appears.
        profile.onBackPressed()
        assertNull(confirmDialog(profile))
        assertTrue(profile.isFinishing)
    }

    @Test
    fun refusedSaveUnreadableImageAndLeavingWithUnsavedEdits() {
        signUp("13700000712")
        val profile = launch(UserInfoActivity::class.java)
        val nickname = profile.find<TextView>(R.id.input_nickname)
        // A nickname of only spaces is refused before any request.
        nickname.text = "  "
        assertEquals("请输入昵称", toastAfter { profile.click(R.id.btn_confirm) })
        val user = UserSession.userInfo
        // With an expired token the save fails with the server's message and the session nickname
        // stays as it was.
        UserSession.userInfo = user.copy(token = "expired")
        nickname.text = "新名字"
        assertEquals("登录已失效，请重新登录", toastAfter { profile.click(R.id.btn_confirm) })
        assertEquals(user.nickname, UserSession.userInfo.nickname)

        // With unsaved edits, onNavigateBack shows the confirm dialog; cancel closes it and keeps
        // the screen open.
        profile.onNavigateBack()
        confirmDialog(profile)!!.requireDialog().findViewById<TextView>(R.id.btn_cancel)!!.performClick()
        assertNull(confirmDialog(profile))
        assertFalse(profile.isFinishing)
        // Picking a file that does not exist shows a read failure and leaves the loading dialog
        // closed.
        assertEquals("读取图片失败", toastAfter { pick(profile, File(profile.cacheDir, "missing.png").path) })
        assertFalse(profile.loadingDialog.isShowing)
        profile.onBackPressed()
        // Confirming the dialog finishes the screen even though the edits are not saved.
        confirmDialog(profile)!!.requireDialog().findViewById<TextView>(R.id.btn_confirm)!!.performClick()
        assertTrue(profile.isFinishing)
    }
}
