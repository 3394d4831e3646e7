/*
 * Draws a filled downward arrow scaled to the drawable's bounds, using the paint inherited from
 * PaintDrawable. The outline is rebuilt only when the bounds' width or height differs from the
 * size seen on the last draw, so repeated draws at one size reuse the same Path.
 */
package app.refresh.header;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.scwang.smart.drawable.PaintDrawable;

// 下拉刷新头部使用的箭头 Drawable。
public final class ArrowDrawable extends PaintDrawable {
    // 记录上一次绘制尺寸，避免尺寸没变化时重复构建箭头路径。
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    // 复用的箭头路径对象。
    public final Path arrowPath = new Path();

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // 只有在目标区域尺寸变化时才重新生成箭头路径。
        if (cachedWidth != width || cachedHeight != height) {
            // 箭头线宽按宽度比例换算（整数运算）。
            float arrowSize = width * 30 / 225;
            arrowPath.reset();
            // 0.70710677 is cos 45°, so w0 is the horizontal and vertical reach of a 45° edge of
            // length arrowSize; for a 225-wide box arrowSize is 30 and w0 is about 21.2.
            float w0 = arrowSize * 0.70710677f;
            arrowPath.moveTo(width / 2f, height);
            arrowPath.lineTo(0f, height / 2f);
            arrowPath.lineTo(w0, height / 2f - w0);

            float w1 = arrowSize / 2f;
            arrowPath.lineTo(width / 2f - w1, height - arrowSize / 0.70710677f - arrowSize / 2f);
            arrowPath.lineTo(width / 2f - w1, 0f);
            arrowPath.lineTo(width / 2f + w1, 0f);
            arrowPath.lineTo(width / 2f + w1, height - arrowSize / 0.70710677f - arrowSize / 2f);
            arrowPath.lineTo(width - w0, height / 2f - w0);
            arrowPath.lineTo(width, height / 2f);
            arrowPath.close();

            cachedWidth = width;
            cachedHeight = height;
        }
        // mPaint 为父类维护的画笔。
        canvas.drawPath(arrowPath, mPaint);
    }
}
