package com.galmedex.gamebox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galmedex.gamebox.R;

import kotlin.jvm.internal.Intrinsics;

import util.Dimens;

/**
 * Text view that can clip to rounded corners and draw a border, both configured through the
 * FreeTextView attributes.
 */
public final class FreeTextView extends AppCompatTextView {
    public final float cornerRadius;
    public final Paint strokePaint;
    public boolean showStroke;
    public final float strokeWidth;
    public final Path roundRectPath;
    public final float strokeInset;

    public FreeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved border edges.
        this.strokePaint = new Paint(1);
        this.showStroke = true;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FreeTextView);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "context.obtainStyledAttr…R.styleable.FreeTextView)");
        this.cornerRadius = typedArrayObtainStyledAttributes.getDimension(R.styleable.FreeTextView_ftv_radius, Dimens.defaultCornerRadius);
        this.strokeWidth = typedArrayObtainStyledAttributes.getDimension(R.styleable.FreeTextView_ftv_strokeWidth, Dimens.defaultStrokeWidth);
        // When no color is given, the default -1 (0xFFFFFFFF) draws an opaque white border.
        int color = typedArrayObtainStyledAttributes.getColor(R.styleable.FreeTextView_ftv_strokeColor, -1);
        // showStroke is already true here, so a true attribute changes nothing and only false
        // triggers an invalidate.
        setShowStroke(typedArrayObtainStyledAttributes.getBoolean(R.styleable.FreeTextView_ftv_showStroke, true));
        typedArrayObtainStyledAttributes.recycle();
        this.roundRectPath = new Path();
        Paint paint = this.strokePaint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setColor(color);
        // A stroke is centered on its path, so insetting by half its width keeps it inside the
        // view; a width of 4 gives an inset of 2, so the border spans 2 to width-2.
        this.strokeInset = this.strokeWidth / 2;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.cornerRadius > 0.0f) {
            // Clips background, text and border to the outline built in onSizeChanged.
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
        // A zero or negative width, or a hidden border, draws nothing beyond the text.
        if (this.strokeWidth <= 0.0f || !this.showStroke) {
            return;
        }
        float f = this.strokeInset;
        float width = ((float) getWidth()) - f;
        float height = ((float) getHeight()) - f;
        float f3 = this.cornerRadius;
        canvas.drawRoundRect(f, f, width, height, f3, f3, this.strokePaint);
    }

    @Override
    public final void onSizeChanged(int i, int i10, int i11, int i12) {
        super.onSizeChanged(i, i10, i11, i12);
        // The outline is rebuilt for every new size; with a radius of 0 it stays empty, and draw
        // then skips clipping.
        this.roundRectPath.reset();
        if (this.cornerRadius > 0.0f) {
            this.roundRectPath.addRoundRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        }
    }

    public final void setShowStroke(boolean z10) {
        // Redraws only when the value actually changes.
        if (this.showStroke != z10) {
            this.showStroke = z10;
            invalidate();
        }
    }
}
