/*
 * Text view with optional rounded clipping and a rounded border, set up from the ftv_ XML
 * attributes. The constructor reads radius, stroke width, color and visibility into a stroke
 * Paint. onSizeChanged rebuilds the clip path for the current size, draw clips the whole view to
 * it, and onDraw paints the border over the text when it is enabled.
 */
package com.galmedex.gamebox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galmedex.gamebox.R;

import kotlin.jvm.internal.Intrinsics;

import util.Dimens;

public final class FreeTextView extends AppCompatTextView {
    public final float cornerRadius;
    public final Paint strokePaint;
    public boolean showStroke;
    public final float strokeWidth;
    public final Path roundRectPath;
    public final float strokeInset;

    /**
     * attrs must be non-null because the check below throws otherwise, so the view can only be
     * built with an attribute set, as during XML inflation.
     */
    public FreeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Anti-aliasing smooths the curved border edges.
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Set before setShowStroke runs below, so a true attribute changes nothing and a false one
        // causes a single invalidate.
        this.showStroke = true;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FreeTextView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…R.styleable.FreeTextView)");
        // Dimensions come back in pixels; absent attributes fall back to the Dimens defaults.
        this.cornerRadius = typedArray.getDimension(R.styleable.FreeTextView_ftv_radius, Dimens.defaultCornerRadius);
        this.strokeWidth = typedArray.getDimension(R.styleable.FreeTextView_ftv_strokeWidth, Dimens.defaultStrokeWidth);
        // When no color is given, the border is opaque white.
        int color = typedArray.getColor(R.styleable.FreeTextView_ftv_strokeColor, Color.WHITE);
        setShowStroke(typedArray.getBoolean(R.styleable.FreeTextView_ftv_showStroke, true));
        // Recycled only after every attribute has been read.
        typedArray.recycle();
        this.roundRectPath = new Path();
        Paint paint = this.strokePaint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setColor(color);
        // Half the stroke width, because a stroke is centered on its outline. Insetting by half
        // keeps the full line inside the view; for example, width 4 on a 100x40 view draws the
        // rect from (2,2) to (98,38).
        this.strokeInset = this.strokeWidth / 2;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.cornerRadius > 0.0f) {
            // Clips background, text and border alike to the rounded outline built in
            // onSizeChanged.
            canvas.clipPath(this.roundRectPath);
        }
        super.draw(canvas);
    }

    public final boolean getShowStroke() {
        return this.showStroke;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // No border is drawn when the stroke width is zero or negative or when showStroke is
        // false.
        if (this.strokeWidth <= 0.0f || !this.showStroke) {
            return;
        }
        float inset = this.strokeInset;
        float width = getWidth() - inset;
        float height = getHeight() - inset;
        float radius = this.cornerRadius;
        canvas.drawRoundRect(inset, inset, width, height, radius, radius, this.strokePaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset on every size change so the path matches only the current bounds. With no positive
        // radius it stays empty, and draw does not use it.
        this.roundRectPath.reset();
        if (this.cornerRadius > 0.0f) {
            this.roundRectPath.addRoundRect(0.0f, 0.0f, getWidth(), getHeight(), this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        }
    }

    public final void setShowStroke(boolean showStroke) {
        // Redraws only on an actual change.
        if (this.showStroke != showStroke) {
            this.showStroke = showStroke;
            invalidate();
        }
    }
}
