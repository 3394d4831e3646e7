/*
 * Moves a TabLayout indicator between two tabs with its edges following sine and cosine curves
 * instead of moving linearly, so it stretches and then shrinks as offset goes from 0 to 1; its top
 * and bottom are kept.
 */
package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

// 给 TabLayout 提供自定义的曲线指示器插值逻辑。
public final class CurvedTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicatorDrawable) {
        RectF startRect = calculateIndicatorWidthForTab(tabLayout, startTab);
        RectF endRect = calculateIndicatorWidthForTab(tabLayout, endTab);
        float leftFraction;
        float rightFraction;
        if (startRect.left < endRect.left) {
            // 向右滑动时，指示器的左右边缘按不同曲线移动。
            leftFraction = (float) (1 - Math.cos(offset * Math.PI / 2));
            rightFraction = (float) Math.sin(offset * Math.PI / 2);
        } else {
            // 向左滑动时，左右边缘的曲线互换。
            leftFraction = (float) Math.sin(offset * Math.PI / 2);
            rightFraction = (float) (1 - Math.cos(offset * Math.PI / 2));
        }
        indicatorDrawable.setBounds(
                AnimationUtils.lerp((int) startRect.left, (int) endRect.left, leftFraction),
                indicatorDrawable.getBounds().top,
                AnimationUtils.lerp((int) startRect.right, (int) endRect.right, rightFraction),
                indicatorDrawable.getBounds().bottom
        );
    }
}
