package repository

import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.Userinfo
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import testsupport.AppTest
import z4.AnswerRepository

/** The data of a successful result; an error fails the test with the server's message. */
fun <T> NewResult<T>.ok(): T = when (this) {
    is NewResult.Success -> data
    is NewResult.Error -> throw AssertionError("error ${errorObj.code}: ${errorObj.msg}", errorObj.exception)
}

/** The message of an error result. */
fun NewResult<*>.errorMessage(): String = when (this) {
    is NewResult.Error -> errorObj.msg
    is NewResult.Success -> { fail("expected an error, got $data"); "" }
}

fun login(mobile: String = "13800000001", password: String = "test123"): Userinfo =
    runBlocking { AnswerRepository.login(mobile, password).ok() }

/** A mobile number that no earlier test registered. */
fun freshMobile(): String = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

/** Registers [mobile] with the code the server sent for it. */
fun register(mobile: String, password: String = "pass123", invite: String = ""): Userinfo = runBlocking {
    AnswerRepository.getCode(mobile, "register").ok()
    AnswerRepository.register(mobile, password, AppTest.server!!.lastCode(mobile, "register"), invite).ok()
}

fun download(url: String): ByteArray =
    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
