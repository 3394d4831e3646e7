/*
 * Builds and maintains a MaterialButton's background. updateInternalBackground stacks a
 * stroke-only surface shape under the tinted main shape inside an InsetDrawable, wraps that in a
 * RippleDrawable masked by a white shape, and sets the result on the button. The public fields are
 * the inputs, and each rebuild reads them. getShapeDrawable and getMaskShape dig the built layers
 * back out of layerDrawable, so setShapeAppearance and updateStroke can change them in place. Both
 * return null until a background has been built.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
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

public final class MaterialButtonHelper
{
    /**
     * Chooses the ripple layout in updateInternalBackground and decides how getShapeDrawable walks
     * the layers; the static block sets it to true.
     */
    public static final boolean hasRippleSupport;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList rippleColor;
    public Drawable maskDrawable;
    public int insetLeft;
    public ColorStateList strokeColor;
    /**
     * Root of the last built background: the RippleDrawable itself in the ripple layout, else the
     * three-layer stack; null until updateInternalBackground runs.
     */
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
    /**
     * True on API 22 (LOLLIPOP_MR1) and below, where setShapeAppearance rebuilds the whole
     * background instead of updating the built shapes in place.
     */
    public static final boolean isBuggyApi;
    public int elevation;
    public boolean pendingUpdate;
    public boolean enabled;
    /**
     * When true, setShapeAppearance and updateInsets keep the current background instead of
     * rebuilding it; the constructor starts it false.
     */
    public boolean suppressUpdate;
    public int strokeWidth;
    
    static {
        hasRippleSupport = true;
        isBuggyApi = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1);
    }
    
    /**
     * Only stores the button and the shape; no background is built here, so the getters return
     * null until updateInternalBackground is called.
     */
    public MaterialButtonHelper(final MaterialButton button, final ShapeAppearanceModel shapeAppearance) {
        this.suppressUpdate = false;
        this.pendingUpdate = false;
        this.useSurfaceColor = false;
        this.enabled = true;
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }
    
    /**
     * Stores the new model, then applies it in one of two ways: a full rebuild on API 22 and below
     * unless suppressUpdate is set, or else by pushing it into the main, surface and mask shapes
     * already built, skipping any that are null.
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
            if (this.getShapeDrawable(false) != null) {
                this.getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
            }
            if (this.getShapeDrawable(true) != null) {
                this.getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
            }
            if (this.getMaskShape() != null) {
                this.getMaskShape().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }
    
    /**
     * Stores the new top and bottom insets, rebuilds unless suppressed, and shifts the padding by
     * each inset's change so content keeps its place; for example, paddingTop 20 with insetTop
     * going from 6 to 10 becomes 24. The padding moves even when the rebuild is skipped.
     */
    public final void updateInsets(final int insetTop, final int insetBottom) {
        final View button = this.button;
        // Padding is read before the rebuild because setBackground can replace it with the
        // drawable's own padding.
        final int paddingStart = ViewCompat.getPaddingStart(button);
        final int paddingTop = button.getPaddingTop();
        final int paddingEnd = ViewCompat.getPaddingEnd(button);
        final int paddingBottom = button.getPaddingBottom();
        final int oldInsetTop = this.insetTop;
        final int oldInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!this.suppressUpdate) {
            this.updateInternalBackground();
        }
        ViewCompat.setPaddingRelative(button, paddingStart, paddingTop + insetTop - oldInsetTop, paddingEnd, paddingBottom + insetBottom - oldInsetBottom);
    }
    
    /**
     * Builds a fresh background from the current fields every time and reuses nothing, so state
     * held only by the old layers is lost and has to be set again after setBackground.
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
        shapeDrawable.setStrokeWidth(this.strokeWidth);
        shapeDrawable.setStrokeColor(this.strokeColor);
        // A second shape on the same model sits under the main shape and carries only a stroke of
        // the same width.
        final MaterialShapeDrawable surfaceShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // A transparent tint leaves this layer showing only its stroke.
        surfaceShapeDrawable.setTint(Color.TRANSPARENT);
        int surfaceColorValue;
        if (this.useSurfaceColor) {
            surfaceColorValue = MaterialColors.getColor(button, R.attr.colorSurface);
        }
        else {
            // The stroke is transparent when the surface color is off.
            surfaceColorValue = Color.TRANSPARENT;
        }
        surfaceShapeDrawable.setStrokeWidth(this.strokeWidth);
        // ColorStateList.valueOf builds a new list each time, so the reference check in
        // setStrokeColor passes on every call.
        surfaceShapeDrawable.setStrokeColor(ColorStateList.valueOf(surfaceColorValue));
        Drawable drawable;
        if (MaterialButtonHelper.hasRippleSupport) {
            // The mask is a new white shape on the same model, so the ripple is clipped to the
            // button's outline; maskDrawable is replaced on each rebuild.
            this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
            DrawableCompat.setTint(this.maskDrawable, Color.WHITE);
            final ColorStateList sanitizedRipple = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
            // The order in this array fixes the indexes getShapeDrawable relies on.
            final LayerDrawable layers = new LayerDrawable(new Drawable[] { surfaceShapeDrawable, shapeDrawable });
            final InsetDrawable inset = new InsetDrawable(layers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            final RippleDrawable ripple = new RippleDrawable(sanitizedRipple, inset, this.maskDrawable);
            drawable = ripple;
            // layerDrawable points at the RippleDrawable, whose layer 0 is the InsetDrawable and
            // layer 1 the mask, the layout both getters depend on.
            this.layerDrawable = ripple;
        }
        else {
            this.maskDrawable = new RippleDrawableCompat(this.shapeAppearance);
            DrawableCompat.setTintList(this.maskDrawable, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            this.layerDrawable = new LayerDrawable(new Drawable[] { surfaceShapeDrawable, shapeDrawable, this.maskDrawable });
            drawable = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        button.setBackground(drawable);
        // Elevation and drawable state go to the shape now on the button, after setBackground, so
        // the new shape matches the button's current state.
        final MaterialShapeDrawable mainShapeDrawable = this.getShapeDrawable(false);
        if (mainShapeDrawable != null) {
            mainShapeDrawable.setElevation(this.elevation);
            mainShapeDrawable.setState(button.getDrawableState());
        }
    }
    
    /**
     * Returns the surface shape when surface is true, else the main shape, or null before any
     * build; in the ripple layout it unwraps layer 0, an InsetDrawable, to reach the two-layer
     * stack.
     */
    public final MaterialShapeDrawable getShapeDrawable(final boolean surface) {
        final LayerDrawable layerDrawable = this.layerDrawable;
        MaterialShapeDrawable drawable = null;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            LayerDrawable shapeLayers;
            if (MaterialButtonHelper.hasRippleSupport) {
                shapeLayers = (LayerDrawable)((InsetDrawable)this.layerDrawable.getDrawable(0)).getDrawable();
            }
            else {
                shapeLayers = this.layerDrawable;
            }
            // Layer 0 holds the surface shape, layer 1 the main shape
            drawable = (MaterialShapeDrawable)shapeLayers.getDrawable(surface ? 0 : 1);
        }
        return drawable;
    }
    
    /**
     * Pushes strokeWidth and strokeColor into the built main shape and refreshes the surface
     * stroke without a rebuild; it does nothing before the first build.
     */
    public final void updateStroke() {
        final MaterialShapeDrawable shapeDrawable = this.getShapeDrawable(false);
        final MaterialShapeDrawable surfaceShapeDrawable = this.getShapeDrawable(true);
        if (shapeDrawable != null) {
            shapeDrawable.setStrokeWidth(this.strokeWidth);
            shapeDrawable.setStrokeColor(this.strokeColor);
            if (surfaceShapeDrawable != null) {
                int surfaceColorValue;
                if (this.useSurfaceColor) {
                    surfaceColorValue = MaterialColors.getColor(this.button, R.attr.colorSurface);
                }
                else {
                    surfaceColorValue = Color.TRANSPARENT;
                }
                surfaceShapeDrawable.setStrokeWidth(this.strokeWidth);
                surfaceShapeDrawable.setStrokeColor(ColorStateList.valueOf(surfaceColorValue));
            }
        }
    }
    
    /**
     * Returns index 2 in a three-layer stack, else index 1, which in the ripple layout is the mask
     * passed to RippleDrawable; null when fewer than two layers exist.
     */
    public final Shapeable getMaskShape() {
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
