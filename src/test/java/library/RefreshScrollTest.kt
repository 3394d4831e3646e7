/*
 * Tests wrappers that let plain views serve as SmartRefreshLayout headers and footers, a base
 * classic header with an arrow drawable, and a linker that tracks a scroll view's edges. The
 * RefreshKernel is a dynamic proxy: every call, whatever its method, appends its argument list to
 * backgroundRequests and returns null. Tests then check what a component asked of the kernel by
 * its arguments alone. Native graphics mode lets the arrow drawing be checked pixel by pixel.
 */
package library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.refresh.header.ArrowDrawable
import app.refresh.header.BaseRefreshHeader
import app.scroll.FooterLayout
import app.scroll.HeaderLayout
import app.scroll.ScrollLinker
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefreshScrollTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Entries are kept in call order and do not record the method name, so tests match on the
     * arguments.
     */
    private val backgroundRequests = mutableListOf<List<Any?>>()
    private val kernel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RefreshKernel::class.java)) { _, _, args ->
        backgroundRequests.add(args.orEmpty().toList()); null
    } as RefreshKernel

    private fun viewWith(params: SmartRefreshLayout.LayoutParams) = View(context).apply { layoutParams = params }

    @Test
    fun headerAndFooterLayoutsWrapPlainViews() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and the wrapper takes its spinner style
        // from the layout params.
        val matchLayout = viewWith(SmartRefreshLayout.LayoutParams(-1, -2).apply { spinnerStyle = SpinnerStyle.MatchLayout })
        val header = HeaderLayout(matchLayout)
        assertEquals(SpinnerStyle.MatchLayout, header.spinnerStyle)
        // Wrapping a header as a footer flips the wrapped view vertically through scaleY -1.
        FooterLayout(header)
        assertEquals("a header used as footer is mirrored", -1f, matchLayout.scaleY)
        // With no explicit style, a view that matches the parent in height gets Scale. A plain
        // view with no SmartRefreshLayout params gets Translate.
        val filling = FooterLayout(viewWith(SmartRefreshLayout.LayoutParams(-1, -1).apply { backgroundColor = Color.RED }))
        assertEquals(SpinnerStyle.Scale, filling.spinnerStyle)
        // Initialising passes the params' background colour to the kernel together with the
        // wrapper itself, as the only recorded call.
        filling.onInitialized(kernel, 10, 20)
        assertEquals(listOf(filling, Color.RED), backgroundRequests.single())
        assertEquals(SpinnerStyle.Translate, HeaderLayout(View(context)).spinnerStyle)
    }

    /**
     * Fills in the title, arrow and progress views the base class drives, with the progress view
     * starting hidden.
     */
    private class ClassicHeader(context: Context) : BaseRefreshHeader<ClassicHeader>(context, null) {
        init {
            titleView = TextView(context)
            arrowDrawable = ArrowDrawable()
            arrowView = ImageView(context).apply { setImageDrawable(arrowDrawable) }
            progressView = ImageView(context).apply { visibility = View.GONE }
        }
    }

    @Test
    fun classicHeaderShowsProgressAndTakesColours() {
        val header = ClassicHeader(context)
        header.onInitialized(kernel, 10, 20)
        // Releasing shows the progress view, and finishing returns 500 and hides it again.
        header.onReleased(SmartRefreshLayout(context), 10, 20)
        assertEquals(View.VISIBLE, header.progressView.visibility)
        assertEquals(500, header.onFinish(SmartRefreshLayout(context), true))
        assertEquals(View.GONE, header.progressView.visibility)
        // The first colour goes to the kernel as the background, and the second colours the title
        // and the arrow.
        header.setPrimaryColors(Color.RED, Color.BLUE)
        assertEquals(listOf(header, Color.RED), backgroundRequests.last())
        assertEquals(Color.BLUE, header.titleView.currentTextColor)
        // The arrow is drawn into a 45 × 45 bitmap: two points on the middle column are blue, and
        // the corner point stays fully transparent.
        val arrow = Bitmap.createBitmap(45, 45, Bitmap.Config.ARGB_8888)
        header.arrowDrawable.setBounds(0, 0, 45, 45)
        header.arrowDrawable.draw(Canvas(arrow))
        assertEquals(Color.BLUE, arrow.getPixel(22, 10))
        assertEquals(Color.BLUE, arrow.getPixel(22, 40))
        assertEquals(0, arrow.getPixel(3, 3))
    }

    @Test
    fun scrollLinkerFollowsTheListEdges() {
        // 300 px of content inside a 100 px viewport gives a scroll range of 0 to 200.
        val list = ScrollView(context).apply { addView(View(context).apply { minimumHeight = 300 }) }
        list.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 100)
        val linker = ScrollLinker(list)
        // At scrollY 0 the linker allows loading the previous page but not the next. It accepts a
        // start scroll of −10 by returning itself and refuses +10 with null.
        assertTrue(linker.canLoadPrevious())
        assertFalse(linker.canLoadNext())
        assertSame(linker, linker.tryStartScroll(-10))
        assertNull(linker.tryStartScroll(10))
        // At the bottom edge, 200, both answers flip.
        list.scrollTo(0, 200)
        assertFalse(linker.canLoadPrevious())
        assertTrue(linker.canLoadNext())
        linker.topView = View(context)
        linker.bottomView = View(context)
        // A negative offset moves the list and the bottom view by −30 and leaves the top view in
        // place.
        linker.applyTranslation(-30, View.NO_ID, View.NO_ID)
        assertEquals(-30f, list.translationY, 0f)
        assertEquals(0f, linker.topView!!.translationY, 0f)
        assertEquals(-30f, linker.bottomView!!.translationY, 0f)
    }
}
