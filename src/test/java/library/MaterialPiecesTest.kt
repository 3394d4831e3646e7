/*
 * Exercises app-side helpers around Material components under Robolectric: a button background
 * builder, side-sheet state changers, two tab indicator interpolators, an expand-animation
 * listener, a password toggle and a start-icon view. Each test builds real widgets on one
 * Material-themed context, drives a helper, then asserts on the widget, drawable or field the
 * helper changed. The expand listener's effect is read from a private base-class field through
 * reflection.
 */
package library

import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.TintTypedArray
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.test.core.app.ApplicationProvider
import app.button.MaterialButtonHelper
import app.expand.ExpandableListener
import app.sidesheet.SideSheetSettleRunnable
import app.sidesheet.SideSheetStateSetter
import app.tabs.indicator.CurvedTabIndicatorInterpolator
import app.tabs.indicator.FadeTabIndicatorInterpolator
import click.PasswordToggleDelegate
import click.StartIconView
import com.galmedex.gamebox.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transformation.ExpandableTransformationBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The suppression covers deprecated Material APIs used below, such as
 * ExpandableTransformationBehavior.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class MaterialPiecesTest {
    /**
     * Material widgets such as MaterialButton, TabLayout and TextInputLayout check for a Material
     * theme when built, so every widget here is created from this wrapped context.
     */
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_MaterialComponents_Light)

    /**
     * All four corners get the same size, so reading any one corner is enough to see which model a
     * drawable holds.
     */
    private fun corners(size: Float) = ShapeAppearanceModel.builder().setAllCornerSizes(size).build()

    @Test
    fun buttonHelperBuildsStrokeCornersAndRipple() {
        val button = MaterialButton(context)
        val helper = MaterialButtonHelper(button, corners(8f))
        helper.strokeWidth = 3
        helper.strokeColor = ColorStateList.valueOf(Color.RED)
        // Building the background wraps the shape layers in a RippleDrawable set on the button,
        // which the cast relies on.
        helper.updateInternalBackground()
        val ripple = button.background as RippleDrawable
        // The false layer is the main shape that takes the helper's stroke width and colour. The
        // true layer gets a stroke colour whose default is 0, fully transparent.
        val main = helper.getShapeDrawable(false)
        assertEquals(3f, main.strokeWidth, 0f)
        assertSame(helper.strokeColor, main.strokeColor)
        assertEquals(0, helper.getShapeDrawable(true).strokeColor!!.defaultColor)
        // The main drawable was fetched before this call and still reports 12, so a new appearance
        // is applied to the existing drawables rather than swapped in as new ones.
        helper.setShapeAppearance(corners(12f))
        assertEquals(12f, main.shapeAppearanceModel.topLeftCornerSize.getCornerSize(RectF()), 0f)
        // The ripple's mask layer is the helper's maskShape, and it takes the new corners too.
        assertSame(ripple.findDrawableByLayerId(android.R.id.mask), helper.maskShape)
        assertEquals(12f, (helper.maskShape as MaterialShapeDrawable).shapeAppearanceModel.topRightCornerSize.getCornerSize(RectF()), 0f)
        // The expected 24 matches 20 + (10 − 6): the top padding moves by the change from the old
        // inset of 6 to the new one of 10.
        button.setPadding(0, 20, 0, 0)
        helper.insetTop = 6
        helper.updateInsets(10, 0)
        assertEquals(24, button.paddingTop)
    }

    /**
     * A minimal concrete behaviour: an empty animation and no dependencies, so only the base
     * class's currentAnimation handling is under test.
     */
    private class Expanding : ExpandableTransformationBehavior() {
        override fun onCreateExpandedStateChangeAnimation(dependency: View, child: View, expanded: Boolean, isAnimating: Boolean) = AnimatorSet()
        override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) = false
    }

    @Test
    fun sideSheetTabIndicatorsAndExpandListener() {
        val sheet = SideSheetBehavior<View>()
        // perform returns true, and the state changes at once without any layout or animation.
        assertTrue(SideSheetStateSetter(sheet, SideSheetBehavior.STATE_HIDDEN).perform(View(context), null))
        assertEquals(SideSheetBehavior.STATE_HIDDEN, sheet.state)
        // State 1 is rejected with IllegalArgumentException carrying exactly this message.
        assertEquals("STATE_DRAGGING should not be set externally.",
            assertThrows(IllegalArgumentException::class.java) { SideSheetStateSetter(sheet, 1).perform(View(context), null) }.message)
        // Running the runnable directly applies the target state synchronously.
        SideSheetSettleRunnable(sheet, SideSheetBehavior.STATE_EXPANDED).run()
        assertEquals(SideSheetBehavior.STATE_EXPANDED, sheet.state)

        val tabs = TabLayout(context)
        // The first tab spans 0 to 100 and the second 100 to 200, and the indicator starts under
        // the first tab with top 8 and bottom 10.
        val first = View(context).apply { layout(0, 0, 100, 10) }
        val second = View(context).apply { layout(100, 0, 200, 10) }
        val indicator = ShapeDrawable().apply { setBounds(0, 8, 100, 10) }
        // Halfway between the tabs the curved indicator stretches to 29..171, wider than either
        // tab, and keeps its top and bottom.
        CurvedTabIndicatorInterpolator().updateIndicatorForOffset(tabs, first, second, 0.5f, indicator)
        assertEquals(Rect(29, 8, 171, 10), indicator.bounds)
        // At 0.75 the fade interpolator snaps the bounds to the second tab, and the alpha of 127
        // matches 255 × (0.75 − 0.5) × 2 rounded down.
        FadeTabIndicatorInterpolator().updateIndicatorForOffset(tabs, first, second, 0.75f, indicator)
        assertEquals(Rect(100, 8, 200, 10), indicator.bounds)
        assertEquals(127, indicator.alpha)

        val behavior = Expanding()
        // currentAnimation is private to the base class, so reflection sets a running animation
        // that the listener's onAnimationEnd must clear.
        val running = ExpandableTransformationBehavior::class.java.getDeclaredField("currentAnimation").apply { isAccessible = true }
        running.set(behavior, AnimatorSet())
        ExpandableListener(behavior).onAnimationEnd(AnimatorSet())
        assertNull(running.get(behavior))
    }

    @Test
    fun passwordToggleAndStartIcon() {
        val layout = TextInputLayout(context)
        val field = EditText(context).apply { inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD; setText("secret") }
        // With 0 passed as the icon, iconResId falls back to the library's eye drawable.
        val toggle = PasswordToggleDelegate(layout, 0)
        assertEquals(R.drawable.design_password_eye, toggle.iconResId)
        // The edit text is attached before setUp, and only after setUp is the text masked.
        toggle.onEditTextAttached(field)
        toggle.setUp()
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        // Clicking the icon unmasks the text and checks the icon, and the cursor set here at 3 is
        // kept across the change.
        field.setSelection(3)
        toggle.onIconClickListener.onClick(toggle.endIconView)
        assertNull(field.transformationMethod)
        assertTrue(toggle.endIconView.isChecked)
        assertEquals(3, field.selectionEnd)
        // tearDown puts the password masking back.
        toggle.tearDown()
        assertTrue(field.transformationMethod is PasswordTransformationMethod)

        // The only attribute is prefixText, which StartIconView reads from the TextInputLayout
        // styleable.
        val attributes = Robolectric.buildAttributeSet().addAttribute(R.attr.prefixText, "$").build()
        val start = StartIconView(layout, TintTypedArray.obtainStyledAttributes(context, attributes, R.styleable.TextInputLayout, 0, 0))
        assertEquals("$", start.prefixTextView.text.toString())
        assertEquals(View.VISIBLE, start.visibility)
        // The icon stays gone until a drawable is set, and setting null hides it again.
        assertEquals(View.GONE, start.startIconView.visibility)
        start.setStartIconDrawable(ColorDrawable(Color.RED))
        assertEquals(View.VISIBLE, start.startIconView.visibility)
        start.setStartIconDrawable(null)
        assertEquals(View.GONE, start.startIconView.visibility)
    }
}
