/*
 * Integration tests that call AnswerRepository against AppTest's server and check listing, paging,
 * search, game code, app settings, update, notice, agreement and service endpoints against the
 * data the server returns. The tests that need a token first log in and store the user in
 * UserSession. The update and notice tests run without logging in.
 */
package repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import session.UserSession
import testsupport.AppTest
import z4.AnswerRepository

class ContentRepositoryTest : AppTest() {

    @Test
    fun listsPageAndSearch() = runBlocking<Unit> {
        UserSession.userInfo = login()
        assertEquals(listOf("休闲益智", "动作冒险", "小游戏"), AnswerRepository.gameClassifyList().ok().map { it.name })
        // Page 1 of size 2 gives ids 1 and 2, and page 2 gives 3 and 4, so pages count from 1. A
        // third argument of 2 picks another list, ids 5 to 7.
        val first = AnswerRepository.boxList(1, 2, 1).ok()
        assertEquals(listOf(1, 2), first.map { it.id })
        assertEquals(12, first[0].have)
        assertEquals(listOf(3, 4), AnswerRepository.boxList(2, 2, 1).ok().map { it.id })
        assertEquals(listOf(5, 6, 7), AnswerRepository.boxList(1, 20, 2).ok().map { it.id })
        assertEquals(listOf("水果连连看", "麻将连连看"), AnswerRepository.searchApp(1, 20, "连连看").ok().map { it.name })
        // A search with no match succeeds with an empty list rather than an error.
        assertEquals(emptyList<Any>(), AnswerRepository.searchApp(1, 20, "不存在的游戏").ok())
        assertEquals(listOf(1, 2), AnswerRepository.schoolTypeList().ok().map { it.id })
        assertEquals(listOf("看广告赚金币的技巧", "邀请好友组建团队"), AnswerRepository.schoolContentList(1, 20, 2).ok().map { it.title })
        // Page 2 with a page size of 1 holds only the second item.
        assertEquals(listOf(2), AnswerRepository.schoolContentList(2, 1, 1).ok().map { it.id })
    }

    @Test
    fun gameCodeAndWithdrawalSettings() = runBlocking<Unit> {
        UserSession.userInfo = login()
        // The game code for app 5 is a string that contains the path of its play page.
        assertTrue(AnswerRepository.getAppCode(5).ok().contains("/files/play-5.html"))
        assertEquals("5000", AnswerRepository.appInfo("skyrunner").ok().coin_ratio)
        val castle = AnswerRepository.dyInfo("castleguard").ok()
        assertEquals("off", castle.wd_status)
    }

    @Test
    fun updateIsServedAsFile() = runBlocking<Unit> {
        val update = AnswerRepository.getCheckUpdate().ok()
        assertEquals("123", update.newversion)
        // The update URL is fetched over plain HTTP, and the file's size and first two bytes are
        // checked.
        val file = download(update.downloadurl)
        assertEquals(262144, file.size)
        assertEquals("PK", String(file, 0, 2))
    }

    @Test
    fun noticesAgreementsAndServices() = runBlocking<Unit> {
        val notice = AnswerRepository.getNotice().ok()
        assertEquals(listOf("欢迎使用游戏盒子", "提现说明"), notice.list.map { it.title })
        assertEquals("新版本上线", notice.uplist.single().title)
        val agreements = AnswerRepository.xieYi().ok()
        // Both agreement URLs serve text containing the expected titles.
        assertTrue(String(download(agreements.yinsixieyi)).contains("隐私政策"))
        assertTrue(String(download(agreements.yonghuxieyi)).contains("用户协议"))
        val services = AnswerRepository.serviceList().ok()
        assertEquals(listOf("在线客服", "商务合作"), services.map { it.name })
        assertEquals("gamebox_service", services[0].list[0].value)
    }
}
