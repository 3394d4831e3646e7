/*
 * Robolectric tests, using native graphics, for two custom views. FreeTextView is built from an
 * attribute set with a radius, stroke width, stroke colour and show-stroke flag, laid out at 60 by
 * 30, and drawn into a bitmap whose pixels are sampled. MyRadioButton must ignore both a click and
 * isChecked, and change only through setCheckedInternal.
 */
package library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import com.galmedex.gamebox.R
import com.galmedex.gamebox.view.FreeTextView
import com.galmedex.gamebox.view.MyRadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameBoxViewsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun drawn(showStroke: Boolean): Bitmap {
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ftv_radius, "10px")
            .addAttribute(R.attr.ftv_strokeWidth, "4px")
            .addAttribute(R.attr.ftv_strokeColor, "#ff0000")
            .addAttribute(R.attr.ftv_showStroke, showStroke.toString())
            .build()
        val view = FreeTextView(context, attributes)
        view.setBackgroundColor(Color.WHITE)
        view.measure(MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(30, MeasureSpec.EXACTLY))
        view.layout(0, 0, 60, 30)
        // Draws into a new transparent ARGB bitmap, so any pixel the view clips away stays at
        // zero.
        return Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun freeTextViewClipsCornersAndDrawsItsStroke() {
        val stroked = drawn(showStroke = true)
        // Pixel (0,0) lies outside the 10px rounded corner, so it stays transparent. (30,1) lies
        // inside the 4px stroke band along the top edge, and (30,15) is the centre, showing the
        // white background.
        assertEquals("corner clipped", 0, stroked.getPixel(0, 0))
        assertEquals(Color.RED, stroked.getPixel(30, 1))
        assertEquals(Color.WHITE, stroked.getPixel(30, 15))
        val plain = drawn(showStroke = false)
        // With showStroke false, the same top-edge pixel shows the background instead of the red
        // stroke.
        assertEquals(Color.WHITE, plain.getPixel(30, 1))
    }

    @Test
    fun myRadioButtonChangesOnlyThroughSetCheckedInternal() {
        val button = MyRadioButton(context, null)
        button.performClick()
        button.isChecked = true
        // Neither the click nor the isChecked setter changed the state, so it is still unchecked.
        assertFalse(button.isChecked)
        button.setCheckedInternal(true)
        assertTrue(button.isChecked)
    }
}
