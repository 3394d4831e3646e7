package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.galmedex.gamebox.R;

/**
 * Builds the button's background and finds its layers again later. Layer 0 is the surface shape,
 * layer 1 the main shape. The ripple mask is either the ripple's own mask or a third layer.
 */
public final class MaterialButtonHelper
{
    public static final boolean hasRippleSupport;
    public ShapeAppearanceModel shapeAppearance;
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
    public int strokeWidth;
    
    static {
        hasRippleSupport = true;
        // True on API 22 and below. On those levels setShapeAppearance rebuilds the whole
        // background instead of updating the existing layers.
        isBuggyApi = (Build.VERSION.SDK_INT <= 22);
    }
    
    public MaterialButtonHelper(final MaterialButton button, final ShapeAppearanceModel shapeAppearance) {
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
    public final void setShapeAppearance(final ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (MaterialButtonHelper.isBuggyApi && !this.suppressUpdate) {
            // Rebuild the background and restore the padding it may have changed
            final View button = this.button;
            final int paddingStart = ViewCompat.getPaddingStart(button);
            final int paddingTop = button.getPaddingTop();
            final int paddingEnd = ViewCompat.getPaddingEnd(button);
            final int paddingBottom = button.getPaddingBottom();
            this.updateInternalBackground();
            ViewCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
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
        final View button = this.button;
        final int paddingStart = ViewCompat.getPaddingStart(button);
        final int paddingTop = button.getPaddingTop();
        final int paddingEnd = ViewCompat.getPaddingEnd(button);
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
        ViewCompat.setPaddingRelative(button, paddingStart, paddingTop + insetTop - insetTop2, paddingEnd, paddingBottom + insetBottom - insetBottom2);
    }
    
    /**
     * Replaces the whole background. Anything set on the old layers is lost unless it is also held
     * in a field here.
     */
    public final void updateInternalBackground() {
        final MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        final MaterialButton button = this.button;
        shapeDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(shapeDrawable, this.backgroundTint);
        final PorterDuff.Mode tintMode = this.tintMode;
        if (tintMode != null) {
            DrawableCompat.setTintMode(shapeDrawable, tintMode);
        }
        // The stroke width is read from the field strokeWidth. updateStroke does the same.
        final float strokeWidth = this.strokeWidth;
        final ColorStateList strokeColor = this.strokeColor;
        shapeDrawable.setStrokeWidth(strokeWidth);
        // The state change fires only when the ColorStateList is a different object, so equal but
        // distinct lists still trigger it.
        shapeDrawable.setStrokeColor(strokeColor);
        final MaterialShapeDrawable shapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearance);
        // A tint of 0 is fully transparent, so this layer shows only its stroke.
        shapeDrawable2.setTint(0);
        final float surfaceStrokeWidth = this.strokeWidth;
        int surfaceColorValue;
        if (this.useSurfaceColor) {
            surfaceColorValue = MaterialColors.getColor(button, R.attr.colorSurface);
        }
        else {
            // 0 gives a transparent stroke when the surface color is off.
            surfaceColorValue = 0;
        }
        shapeDrawable2.setStrokeWidth(surfaceStrokeWidth);
        // ColorStateList.valueOf builds a new list each time, so the reference check in
        // setStrokeColor passes on every call.
        final ColorStateList surfaceColor = ColorStateList.valueOf(surfaceColorValue);
        shapeDrawable2.setStrokeColor(surfaceColor);
        Drawable drawable;
        if (MaterialButtonHelper.hasRippleSupport) {
            this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
            DrawableCompat.setTint(this.maskDrawable, -1);
            final ColorStateList sanitizedRipple = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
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
            this.maskDrawable = new RippleDrawableCompat(this.shapeAppearance);
            DrawableCompat.setTintList(this.maskDrawable, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            this.layerDrawable = new LayerDrawable(new Drawable[] { shapeDrawable2, shapeDrawable, this.maskDrawable });
            drawable = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        // Elevation and the current drawable state are applied after the background is set, so the
        // new main shape matches the button at once.
        button.setBackground(drawable);
        final MaterialShapeDrawable shapeDrawable3 = this.getShapeDrawable(false);
        if (shapeDrawable3 != null) {
            shapeDrawable3.setElevation(this.elevation);
            shapeDrawable3.setState(button.getDrawableState());
        }
    }
    
    /**
     * Returns null before the first build. Pass true for the surface layer and false for the main
     * one.
     */
    public final MaterialShapeDrawable getShapeDrawable(final boolean surface) {
        final LayerDrawable layerDrawable = this.layerDrawable;
        MaterialShapeDrawable drawable = null;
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
            drawable = (MaterialShapeDrawable)layerDrawable2.getDrawable(surface ? 0 : 1);
        }
        return drawable;
    }
    
    /**
     * Updates the existing layers in place without a rebuild. The surface layer is touched only if
     * the main layer exists.
     */
    public final void updateStroke() {
        final MaterialShapeDrawable shapeDrawable = this.getShapeDrawable(false);
        final MaterialShapeDrawable shapeDrawable2 = this.getShapeDrawable(true);
        if (shapeDrawable != null) {
            final float strokeWidth = this.strokeWidth;
            final ColorStateList strokeColor = this.strokeColor;
            shapeDrawable.setStrokeWidth(strokeWidth);
            shapeDrawable.setStrokeColor(strokeColor);
            if (shapeDrawable2 != null) {
                final float surfaceStrokeWidth = this.strokeWidth;
                int surfaceColorValue;
                if (this.useSurfaceColor) {
                    surfaceColorValue = MaterialColors.getColor(this.button, R.attr.colorSurface);
                }
                else {
                    surfaceColorValue = 0;
                }
                shapeDrawable2.setStrokeWidth(surfaceStrokeWidth);
                final ColorStateList surfaceColor = ColorStateList.valueOf(surfaceColorValue);
                shapeDrawable2.setStrokeColor(surfaceColor);
            }
        }
    }
    
    /**
     * Returns the mask in either layout. A ripple holds content and mask, so the mask is at index
     * 1. The plain layout puts it third, at index 2. Returns null with fewer than two layers.
     */
    public final Shapeable getStrokeShape() {
        Shapeable shapeable = null;
        final LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.layerDrawable.getNumberOfLayers() > 2) {
                shapeable = (Shapeable)this.layerDrawable.getDrawable(2);
            }
            else {
                shapeable = (Shapeable)this.layerDrawable.getDrawable(1);
            }
        }
        return shapeable;
    }
}
