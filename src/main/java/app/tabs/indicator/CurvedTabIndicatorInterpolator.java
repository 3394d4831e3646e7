package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

// 给 TabLayout 提供自定义的曲线指示器插值逻辑。
public final class CurvedTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View selectedTab, float offset, Drawable indicatorDrawable) {
        RectF selectedRect = calculateIndicatorWidthForTab(tabLayout, view);
        RectF unselectedRect = calculateIndicatorWidthForTab(tabLayout, selectedTab);
        float startFraction;
        float endFraction;
        if (selectedRect.left < unselectedRect.left) {
            // 向右滑动时，指示器的左右边缘按不同曲线移动。
            startFraction = (float) (1 - Math.cos((double) offset * Math.PI / 2));
            endFraction = (float) Math.sin((double) offset * Math.PI / 2);
        } else {
            // 向左滑动时，左右边缘的曲线互换。
            startFraction = (float) Math.sin((double) offset * Math.PI / 2);
            endFraction = (float) (1 - Math.cos((double) offset * Math.PI / 2));
        }
        indicatorDrawable.setBounds(
                AnimationUtils.lerp((int) selectedRect.left, (int) unselectedRect.left, startFraction),
                indicatorDrawable.getBounds().top,
                AnimationUtils.lerp((int) selectedRect.right, (int) unselectedRect.right, endFraction),
                indicatorDrawable.getBounds().bottom
        );
    }
}
