package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * Moves a TabLayout's selected-tab indicator between two tabs as the swipe offset goes from 0 to 1.
 */
public abstract class TabIndicatorInterpolator {

    /** The narrowest indicator, in dp, when it fits a tab's content. */
    private static final int MIN_INDICATOR_WIDTH = 24;

    /**
     * The indicator's bounds under tab: the whole tab, or, when the layout's indicator is not full
     * width, the tab's visible content (at least 24dp wide) centred in it. A null tab gives an empty
     * rectangle.
     */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        if (!tabLayout.isTabIndicatorFullWidth() && tab instanceof TabLayout.TabView) {
            TabLayout.TabView tabView = (TabLayout.TabView) tab;
            boolean found = false;
            int left = 0, top = 0, right = 0, bottom = 0;
            for (int i = 0; i < tabView.getChildCount(); i++) {
                View child = tabView.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    left = found ? Math.min(left, child.getLeft()) : child.getLeft();
                    top = found ? Math.min(top, child.getTop()) : child.getTop();
                    right = found ? Math.max(right, child.getRight()) : child.getRight();
                    bottom = found ? Math.max(bottom, child.getBottom()) : child.getBottom();
                    found = true;
                }
            }
            int width = Math.max(right - left, (int) ViewUtils.dpToPx(tabView.getContext(), MIN_INDICATOR_WIDTH));
            int height = bottom - top;
            int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
            int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
            return new RectF(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /**
     * Sets indicator's bounds (and alpha, where it fades) for a swipe at offset from startTab to
     * endTab.
     */
    public abstract void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator);
}
