/*
 * Integration tests of coin and team balance endpoints. A game-coin withdrawal must lower the
 * balance by exactly the amount and show up in the withdrawal records. Refused team withdrawals
 * must return specific messages and leave the balance unchanged.
 */
package repository

import com.galmedex.gamebox.bean.CoinRecordBean
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import session.UserSession
import testsupport.AppTest
import z4.AnswerRepository

class MoneyRepositoryTest : AppTest() {

    @Test
    fun playedAppsBalanceAndCoinRecords() = runBlocking<Unit> {
        UserSession.userInfo = login()
        val played = AnswerRepository.playedApps(1).ok()
        assertEquals(listOf("starmatch", "skyrunner"), played.map { it.appmark })
        assertEquals("星星消消乐", played[0].appname)
        val balance = AnswerRepository.getAppAmount("starmatch").ok()
        assertEquals(listOf("3000", "5000", "10000"), balance.menkan.map { it.wdcoin })
        assertEquals("10000", balance.coin_ratio)
        // The played-apps list and the balance endpoint must report the same coin count.
        assertEquals(played[0].coin, balance.userapp.coin)
        // Records come back typed more broadly, so each one is cast to CoinRecordBean.
        val records = AnswerRepository.getAppRecord(1, "starmatch", "apk").ok().map { it as CoinRecordBean }
        assertEquals(listOf("50", "120", "100"), records.map { it.coin })
    }

    @Test
    fun appWithdrawalLowersBalanceAndIsRecorded() = runBlocking<Unit> {
        UserSession.userInfo = login()
        // Reading the balance first makes the check depend only on the change, not on the starting
        // amount.
        val before = AnswerRepository.getAppAmount("skyrunner").ok().userapp.coin.toInt()
        assertEquals("提现申请已提交", AnswerRepository.withdrawAppAmount("skyrunner", "天空跑酷", "1000", "21", "dymini").ok())
        assertEquals(before - 1000, AnswerRepository.getAppAmount("skyrunner").ok().userapp.coin.toInt())
        val record = AnswerRepository.appWdRecord(1, "skyrunner", "dymini").ok().first()
        assertEquals("1000", record.coinnum)
        // 1000 coins at skyrunner's coin ratio of 5000 from appInfo gives 1000 / 5000 = 0.20.
        assertEquals("0.20", record.money)
        assertEquals(21, record.user_account_id)
        // 10000 coins is more than the balance, and 1234 is an amount the server does not accept.
        assertEquals("金币余额不足",
            AnswerRepository.withdrawAppAmount("skyrunner", "天空跑酷", "10000", "21", "dymini").errorMessage())
        assertEquals("提现金额不正确",
            AnswerRepository.withdrawAppAmount("skyrunner", "天空跑酷", "1234", "21", "dymini").errorMessage())
    }

    /** A successful team withdrawal is left to jobs.TeamTest: each amount may be withdrawn only so often a day. */
    @Test
    fun teamBalanceWithdrawalRulesAndTeamLists() = runBlocking<Unit> {
        UserSession.userInfo = login()
        val team = AnswerRepository.getTeamAmount().ok()
        assertEquals(listOf("10", "50", "100"), team.menkan.map { it.wdcoin })
        val balance = team.userbalance
        // Checking money plus totalwd, rather than each part, gives the same 90.00 whatever team
        // withdrawals already went through.
        assertEquals(BigDecimal("90.00"), BigDecimal(balance.money) + BigDecimal(balance.totalwd))
        // Each refusal has its own cause: an amount over the balance, an unknown account, and an
        // amount not on the list.
        assertEquals("余额不足", AnswerRepository.withdrawTeamAmount("100", "21").errorMessage())
        assertEquals("账户不存在", AnswerRepository.withdrawTeamAmount("100", "999").errorMessage())
        assertEquals("提现金额不正确", AnswerRepository.withdrawTeamAmount("7", "21").errorMessage())
        // The refused requests leave the balance exactly as it was.
        assertEquals(balance, AnswerRepository.getTeamAmount().ok().userbalance)
        assertTrue(AnswerRepository.teamWdRecord(1).ok().all { it.user_id == 1 && it.type == "team" })
        assertEquals("小明", AnswerRepository.belowList(1).ok().first { it.id == 2 }.nickname)
        assertEquals(listOf(32, 31), AnswerRepository.brokerageLog(1).ok().map { it.id })
    }
}
