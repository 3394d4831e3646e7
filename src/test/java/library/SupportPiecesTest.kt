/*
 * Tests small support classes: a barcode writer front end over ZXing, a bit grid, a per-thread
 * random source, cache keyers for files and URIs, and a main-thread handler factory. The barcode
 * results are compared with direct ZXing calls to show that the content and hints reach ZXing
 * unchanged.
 */
package library

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cache.key.FileCacheKeyer
import app.cache.key.UriCacheKeyer
import app.grid.BitGrid
import app.mainthread.MainHandlerFactory
import barcode.encode.EncodeHintType
import barcode.encode.MultiFormatWriter
import barcode.encode.WriterException
import coil.request.Options
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.util.Hashtable
import java.util.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import random.RandomSource
import random.ThreadRandom

@RunWith(RobolectricTestRunner::class)
class SupportPiecesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun barcodesGoThroughZxingWithTheirHints() {
        val writer = MultiFormatWriter()
        // The app's own MARGIN hint must map to ZXing's: with margin 0, a version 1 QR code is 21
        // modules wide, and its top-left finder corner is dark.
        val noMargin = Hashtable<Any, Any>().apply { put(EncodeHintType.MARGIN, 0) }
        val qr = writer.encode("GB1001", BarcodeFormat.QR_CODE, 0, 0, noMargin)
        assertEquals(21, qr.width)
        assertTrue(qr[0, 0])
        assertEquals(QRCodeWriter().encode("GB1001", BarcodeFormat.QR_CODE, 0, 0,
            mapOf(com.google.zxing.EncodeHintType.MARGIN to 0)), qr)
        // Without hints, ZXing's default quiet zone of 4 modules per side applies: 21 + 2 × 4 =
        // 29.
        assertEquals(29, writer.encode("GB1001", BarcodeFormat.QR_CODE, 0, 0, null).width)
        assertEquals(Code128Writer().encode("12345", BarcodeFormat.CODE_128, 0, 0),
            writer.encode("12345", BarcodeFormat.CODE_128, 0, 0, null))
        // MAXICODE has no encoder here and gives IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { writer.encode("1", BarcodeFormat.MAXICODE, 0, 0, null) }
        // 8000 characters exceed QR capacity, and ZXing's WriterException comes back wrapped as
        // the cause of the app's own WriterException.
        val tooBig = assertThrows(WriterException::class.java) { writer.encode("x".repeat(8000), BarcodeFormat.QR_CODE, 0, 0, null) }
        assertTrue(tooBig.cause is com.google.zxing.WriterException)

        // The grid is 3 wide and 2 high. A set bit reads back as cell value 1.
        val grid = BitGrid(3, 2)
        grid.setBit(2, 0, true)
        grid.setCell(0, 1, 5)
        assertEquals(1, grid.getCell(2, 0).toInt())
        // Each cell prints as two characters, and the cell holding 5 prints as blanks.
        assertEquals(" 0 0 1\n   0 0\n", grid.toString())
    }

    @Test
    fun randomSourceCacheKeysAndMainHandler() {
        // The same thread always gets the same Random, and a second thread gets a different one.
        val source = RandomSource.source as ThreadRandom
        assertSame(source.random, source.random)
        val other = arrayOfNulls<Random>(1)
        Thread { other[0] = source.random }.apply { start(); join() }
        assertNotSame(source.random, other[0])
        assertTrue((1..20).map { RandomSource.fallback.nextInt() }.toSet().size > 1)

        // With true, the key appends a colon and the file's last-modified time in milliseconds;
        // with false it is the bare path.
        val file = File.createTempFile("key", ".png").apply { setLastModified(1_700_000_000_000) }
        assertEquals("${file.path}:1700000000000", FileCacheKeyer(true).key(file, Options(context)))
        assertEquals(file.path, FileCacheKeyer(false).key(file, Options(context)))
        // uiMode here is 0x21, yet only the night bits, 32, appear in the resource URI's key
        // suffix.
        val night = Configuration(context.resources.configuration).apply {
            uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL
        }
        val resource = Uri.parse("android.resource://com.galmedex.gamebox/drawable/icon")
        assertEquals("$resource-32", UriCacheKeyer().key(resource, Options(context.createConfigurationContext(night))))
        // A web URI is keyed by its string unchanged.
        assertEquals("https://example.com/a.png", UriCacheKeyer().key(Uri.parse("https://example.com/a.png"), Options(context)))

        val handler = MainHandlerFactory.createHandler(Looper.getMainLooper())
        assertSame(Looper.getMainLooper(), handler.looper)
        val message = handler.obtainMessage()
        handler.sendMessage(message)
        assertTrue("main-thread messages skip sync barriers", message.isAsynchronous)
    }
}
