/*
 * Switches a TabLayout indicator between tabs without sliding: it fades out at the start tab over
 * the first half of the offset and fades in at the end tab over the second half.
 */
package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

// 给 TabLayout 提供自定义的淡入淡出指示器插值逻辑。
public final class FadeTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float offset, Drawable indicatorDrawable) {
        // 前一半停留在起始 Tab 并渐隐，后一半移到目标 Tab 并渐显。
        RectF targetRect = calculateIndicatorWidthForTab(tabLayout, offset < 0.5f ? startView : endView);
        // For offset 0.25 alpha is 0.5, which scales to 127; at exactly 0.5 it is 0 and the
        // indicator moves to the end tab.
        float alphaFraction = offset < 0.5f
                ? AnimationUtils.lerp(1f, 0f, 0f, 0.5f, offset)
                : AnimationUtils.lerp(0f, 1f, 0.5f, 1f, offset);
        indicatorDrawable.setBounds((int) targetRect.left, indicatorDrawable.getBounds().top, (int) targetRect.right, indicatorDrawable.getBounds().bottom);
        indicatorDrawable.setAlpha((int) (alphaFraction * 255));
    }
}
