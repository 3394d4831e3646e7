/*
 * Integration tests for registration with a verification code, login, token handling, payout
 * accounts and avatar upload. freshMobile gives each registration a new user. The server's
 * lastCode reads back the code issued for a number, so a test can register with it or build a code
 * that differs from it.
 */
package repository

import com.galmedex.gamebox.bean.ModifyUserInfo
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import session.UserSession
import testsupport.AppTest
import z4.AnswerRepository

class SessionRepositoryTest : AppTest() {

    @Test
    fun registerNeedsTheSentCodeAndThenLogsIn() = runBlocking<Unit> {
        val mobile = freshMobile()
        assertEquals("发送成功", AnswerRepository.getCode(mobile, "register").ok())
        val code = server!!.lastCode(mobile, "register")
        // The wrong code is chosen so it can never equal the code that was sent.
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals("验证码错误", AnswerRepository.register(mobile, "pass123", wrong, "").errorMessage())
        // Registering with the invite code GB1002 records user 2 as the inviter.
        val user = AnswerRepository.register(mobile, "pass123", code, "GB1002").ok()
        assertEquals(mobile, user.mobile)
        assertEquals(2, user.inviter_id)
        assertTrue(user.token.isNotBlank())
        assertEquals(user.id, login(mobile, "pass123").id)
        // Once a number is registered, asking for another registration code for it is refused.
        assertEquals("该手机号已注册", AnswerRepository.getCode(mobile, "register").errorMessage())
    }

    @Test
    fun loginChecksPassword() = runBlocking<Unit> {
        val user = login()
        assertEquals(1, user.id)
        assertEquals("GB1001", user.invite_code)
        assertEquals("账号或密码错误", AnswerRepository.login("13800000001", "wrong1").errorMessage())
    }

    @Test
    fun missingOrUnknownTokenIsRefused() = runBlocking<Unit> {
        val user = login()
        // An empty token and an unknown token are refused with different messages. copy keeps all
        // other fields of the logged-in user.
        UserSession.userInfo = user.copy(token = "")
        assertEquals("请先登录", AnswerRepository.accountList().errorMessage())
        UserSession.userInfo = user.copy(token = "0123456789abcdef")
        assertEquals("登录已失效，请重新登录", AnswerRepository.getTeamAmount().errorMessage())
    }

    @Test
    fun accountsAreAddedListedAndDeleted() = runBlocking<Unit> {
        // A newly registered user starts with no accounts.
        UserSession.userInfo = register(freshMobile())
        assertEquals(emptyList<Any>(), AnswerRepository.accountList().ok())
        assertEquals("添加成功", AnswerRepository.addAccount("李四", "lisi@example.com").ok())
        val account = AnswerRepository.accountList().ok().single()
        assertEquals("李四", account.account_name)
        assertEquals("lisi@example.com", account.account_number)
        // The type is not passed to addAccount, yet it comes back as alipay.
        assertEquals("alipay", account.type)
        assertEquals("删除成功", AnswerRepository.deleteAccount(account.id.toString()).ok())
        assertEquals(emptyList<Any>(), AnswerRepository.accountList().ok())
    }

    @Test
    fun avatarIsUploadedServedAndSavedWithNickname() = runBlocking<Unit> {
        val mobile = freshMobile()
        val user = register(mobile)
        UserSession.userInfo = user
        val picture = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 1, 2, 3)
        // The upload is a multipart part named file, and the token is passed to uploadAvatar
        // directly.
        val part = MultipartBody.Part.createFormData("file", "avatar.png", picture.toRequestBody("image/*".toMediaType()))
        val avatar = AnswerRepository.uploadAvatar(user.token, part).ok()
        // Fetching the full URL must return exactly the uploaded bytes.
        assertArrayEquals(picture, download(avatar.fullurl))
        // The profile is saved with the short url, and a later login returns the full URL as the
        // avatar.
        assertEquals("修改成功", AnswerRepository.modifyUserInfo(ModifyUserInfo(avatar.url, "新昵称")).ok())
        val saved = login(mobile, "pass123")
        assertEquals("新昵称", saved.nickname)
        assertEquals(avatar.fullurl, saved.avatar)
    }
}
