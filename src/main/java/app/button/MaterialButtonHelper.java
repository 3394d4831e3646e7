package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.activity.n_2;

import com.google.android.material.button.MaterialButton;
import com.galmedex.gamebox.R;

import h0.j0_2;
import h0.s0;

import java.util.WeakHashMap;

import u2.b_2;

import x2.g_2;
import x2.j_2;

/**
 * Builds the button's background and finds its layers again later. Layer 0 is the surface shape,
 * layer 1 the main shape. The ripple mask is either the ripple's own mask or a third layer.
 */
public final class MaterialButtonHelper
{
    public static final boolean hasRippleSupport;
    public j_2 shapeAppearance;
    public ColorStateList rippleColor;
    public Drawable maskDrawable;
    public int insetLeft;
    public ColorStateList strokeColor;
    public LayerDrawable layerDrawable;
    public boolean useSurfaceColor;
    public int insetTop;
    public int unusedInset;
    public ColorStateList backgroundTint;
    public int insetBottom;
    public final MaterialButton button;
    public PorterDuff.Mode tintMode;
    public boolean checkable;
    public int insetRight;
    public static final boolean isBuggyApi;
    public int elevation;
    public boolean pendingUpdate;
    public boolean enabled;
    public boolean suppressUpdate;
    public int cornerRadius;
    
    static {
        hasRippleSupport = true;
        // True on API 22 and below. On those levels setShapeAppearance rebuilds the whole
        // background instead of updating the existing layers.
        isBuggyApi = (Build.VERSION.SDK_INT <= 22);
    }
    
    public MaterialButtonHelper(final MaterialButton button, final j_2 shapeAppearance) {
        this.suppressUpdate = false;
        this.pendingUpdate = false;
        this.useSurfaceColor = false;
        this.enabled = true;
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }
    
    /**
     * When the background is not rebuilt, the new shape goes to each layer that exists. Layers
     * that are still null are skipped.
     */
    public final void setShapeAppearance(final j_2 shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (MaterialButtonHelper.isBuggyApi && !this.suppressUpdate) {
            // Rebuild the background and restore the padding it may have changed
            final WeakHashMap<View, s0> viewMap = j0_2.a;
            final View button = this.button;
            final int paddingStart = j0_2.e_2.f(button);
            final int paddingTop = button.getPaddingTop();
            final int paddingEnd = j0_2.e_2.e(button);
            final int paddingBottom = button.getPaddingBottom();
            this.updateInternalBackground();
            j0_2.e_2.k(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
        else {
            // Null until updateInternalBackground has run once. Each lookup is therefore checked
            // before use.
            if (this.getShapeDrawable(false) != null) {
                this.getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
            }
            if (this.getShapeDrawable(true) != null) {
                this.getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
            }
            if (this.getStrokeShape() != null) {
                this.getStrokeShape().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }
    
    /**
     * Keeps the content where it was by moving the padding by the change in inset. For example,
     * insetTop going from 6 to 10 with paddingTop 20 gives paddingTop 24.
     */
    public final void updateInsets(final int insetTop, final int insetBottom) {
        final WeakHashMap<View, s0> viewMap = j0_2.a;
        final View button = this.button;
        final int paddingStart = j0_2.e_2.f(button);
        final int paddingTop = button.getPaddingTop();
        final int paddingEnd = j0_2.e_2.e(button);
        final int paddingBottom = button.getPaddingBottom();
        // Read the old insets before overwriting them, because the padding delta needs both
        // values.
        final int insetTop2 = this.insetTop;
        final int insetBottom2 = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!this.suppressUpdate) {
            this.updateInternalBackground();
        }
        // Runs even when suppressUpdate skips the rebuild, so the padding always follows the new
        // insets.
        j0_2.e_2.k(button, paddingStart, paddingTop + insetTop - insetTop2, paddingEnd, paddingBottom + insetBottom - insetBottom2);
    }
    
    /**
     * Replaces the whole background. Anything set on the old layers is lost unless it is also held
     * in a field here.
     */
    public final void updateInternalBackground() {
        final g_2 shapeDrawable = new g_2(this.shapeAppearance);
        final MaterialButton button = this.button;
        shapeDrawable.i(button.getContext());
        b0.a_2.b_2.h(shapeDrawable, this.backgroundTint);
        final PorterDuff.Mode tintMode = this.tintMode;
        if (tintMode != null) {
            b0.a_2.b_2.i(shapeDrawable, tintMode);
        }
        // The stroke width is read from the field cornerRadius. updateStroke does the same.
        final float strokeWidth = this.cornerRadius;
        final ColorStateList strokeColor = this.strokeColor;
        shapeDrawable.d.k = strokeWidth;
        shapeDrawable.invalidateSelf();
        final g_2.b_2 state = shapeDrawable.d;
        // The state change fires only when the ColorStateList is a different object, so equal but
        // distinct lists still trigger it.
        if (state.d != strokeColor) {
            state.d = strokeColor;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }
        final g_2 shapeDrawable2 = new g_2(this.shapeAppearance);
        // A tint of 0 is fully transparent, so this layer shows only its stroke.
        shapeDrawable2.setTint(0);
        final float surfaceStrokeWidth = this.cornerRadius;
        int surfaceColorValue;
        if (this.useSurfaceColor) {
            surfaceColorValue = n_2.n(R.attr.colorSurface, button);
        }
        else {
            // 0 gives a transparent stroke when the surface color is off.
            surfaceColorValue = 0;
        }
        shapeDrawable2.d.k = surfaceStrokeWidth;
        shapeDrawable2.invalidateSelf();
        // ColorStateList.valueOf builds a new list each time, so the reference check below passes
        // on every call.
        final ColorStateList surfaceColor = ColorStateList.valueOf(surfaceColorValue);
        final g_2.b_2 surfaceState = shapeDrawable2.d;
        if (surfaceState.d != surfaceColor) {
            surfaceState.d = surfaceColor;
            shapeDrawable2.onStateChange(shapeDrawable2.getState());
        }
        Drawable drawable;
        if (MaterialButtonHelper.hasRippleSupport) {
            this.maskDrawable = new g_2(this.shapeAppearance);
            b0.a_2.b_2.g(this.maskDrawable, -1);
            final ColorStateList sanitizedRipple = b_2.b(this.rippleColor);
            // The surface layer goes first so the main shape draws over it. getShapeDrawable
            // depends on this index order.
            final LayerDrawable layers = new LayerDrawable(new Drawable[] { shapeDrawable2, shapeDrawable });
            // The inset wraps the layers, so a new inset value needs a full rebuild to take
            // effect.
            final InsetDrawable inset = new InsetDrawable(layers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            final RippleDrawable ripple = new RippleDrawable(sanitizedRipple, inset, this.maskDrawable);
            drawable = ripple;
            // Stores the RippleDrawable itself. Its layer 0 is the InsetDrawable that
            // getShapeDrawable unwraps.
            this.layerDrawable = ripple;
        }
        else {
            final g_2 maskShape = new g_2(this.shapeAppearance);
            final u2.a_2.a_3 alpha = new u2.a_2.a_3(maskShape);
            this.maskDrawable = new u2.a_2(alpha);
            b0.a_2.b_2.h(this.maskDrawable, b_2.b(this.rippleColor));
            this.layerDrawable = new LayerDrawable(new Drawable[] { shapeDrawable2, shapeDrawable, this.maskDrawable });
            drawable = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        // Elevation and the current drawable state are applied after the background is set, so the
        // new main shape matches the button at once.
        button.setInternalBackground(drawable);
        final g_2 shapeDrawable3 = this.getShapeDrawable(false);
        if (shapeDrawable3 != null) {
            shapeDrawable3.j(this.elevation);
            shapeDrawable3.setState(button.getDrawableState());
        }
    }
    
    /**
     * Returns null before the first build. Pass true for the surface layer and false for the main
     * one.
     */
    public final g_2 getShapeDrawable(final boolean surface) {
        final LayerDrawable layerDrawable = this.layerDrawable;
        g_2 drawable = null;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            LayerDrawable layerDrawable2;
            if (MaterialButtonHelper.hasRippleSupport) {
                // In the ripple layout, layer 0 of the ripple is the inset around the two shape
                // layers.
                layerDrawable2 = (LayerDrawable)((InsetDrawable)this.layerDrawable.getDrawable(0)).getDrawable();
            }
            else {
                layerDrawable2 = this.layerDrawable;
            }
            // Layer 0 holds the surface shape, layer 1 the main shape
            drawable = (g_2)layerDrawable2.getDrawable(surface ? 0 : 1);
        }
        return drawable;
    }
    
    /**
     * Updates the existing layers in place without a rebuild. The surface layer is touched only if
     * the main layer exists.
     */
    public final void updateStroke() {
        final g_2 shapeDrawable = this.getShapeDrawable(false);
        final g_2 shapeDrawable2 = this.getShapeDrawable(true);
        if (shapeDrawable != null) {
            final float strokeWidth = this.cornerRadius;
            final ColorStateList strokeColor = this.strokeColor;
            shapeDrawable.d.k = strokeWidth;
            shapeDrawable.invalidateSelf();
            final g_2.b_2 state = shapeDrawable.d;
            if (state.d != strokeColor) {
                state.d = strokeColor;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (shapeDrawable2 != null) {
                final float surfaceStrokeWidth = this.cornerRadius;
                int surfaceColorValue;
                if (this.useSurfaceColor) {
                    surfaceColorValue = n_2.n(R.attr.colorSurface, this.button);
                }
                else {
                    surfaceColorValue = 0;
                }
                shapeDrawable2.d.k = surfaceStrokeWidth;
                shapeDrawable2.invalidateSelf();
                final ColorStateList surfaceColor = ColorStateList.valueOf(surfaceColorValue);
                final g_2.b_2 surfaceState = shapeDrawable2.d;
                if (surfaceState.d != surfaceColor) {
                    surfaceState.d = surfaceColor;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }
    
    /**
     * Returns the mask in either layout. A ripple holds content and mask, so the mask is at index
     * 1. The plain layout puts it third, at index 2. Returns null with fewer than two layers.
     */
    public final x2.n_2 getStrokeShape() {
        x2.n_2 shapeable = null;
        final LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.layerDrawable.getNumberOfLayers() > 2) {
                shapeable = (x2.n_2)this.layerDrawable.getDrawable(2);
            }
            else {
                shapeable = (x2.n_2)this.layerDrawable.getDrawable(1);
            }
        }
        return shapeable;
    }
}
