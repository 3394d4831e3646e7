/*
 * Links a root view to pull-to-refresh scrolling. It decides whether content can load at either
 * edge and finds the scrollable child under a touch point. It moves views by translation as the
 * layout is pulled and turns animator values into scroll steps on scrollTarget. tryStartScroll
 * returns this instance only when scrolling is possible, with lastOffset seeded.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import contract.ScrollSupport;

import app.refresh.wrapper.TouchTarget;

public final class ScrollLinker implements ScrollSupport, ValueAnimator.AnimatorUpdateListener {
    public View anchorView;
    @Nullable
    public final View rootView;
    @Nullable
    public View scrollTarget;
    /**
     * When a gate is false, the matching canLoad method answers false without asking scrollHelper.
     */
    public boolean nextEnabled = true;
    public boolean previousEnabled = true;
    public int lastOffset = 0;

    @Nullable
    public View topView, bottomView;


    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animator) {
        int nowOffset = (int) animator.getAnimatedValue();

        try {
            // Animated values are absolute, so the step is the change since the last frame times
            // the Y scale: value 30 after 10 at scale 1 scrolls 20 pixels.
            float to = (nowOffset - lastOffset) * scrollTarget.getScaleY();
            // Lists are moved with scrollListBy, which scrolls their items, not View.scrollBy.
            if (scrollTarget instanceof AbsListView) {
                AbsListView absListView = (AbsListView) scrollTarget;
                absListView.scrollListBy((int) to);
            } else {
                scrollTarget.scrollBy(0, (int) to);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Updated even after a failed step, so one bad frame does not add its step to the next.
        lastOffset = nowOffset;
    }

    public ScrollLinker(@NonNull View rootView) {
        this.scrollTarget = rootView;
        this.rootView = rootView;
        this.anchorView = rootView;
    }

    /**
     * Walks the children under the given point from top to bottom and returns the first
     * one that takes the scroll, or the fallback view when none is hit.
     */
    public static View findTargetChild(View view, @NonNull PointF offsetInView, View fallbackView) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            PointF childOffset = new PointF();
            // Counts down from the last child, which is drawn on top, so the topmost hit wins.
            for (int i = group.getChildCount(); i > 0; ) {
                View child = group.getChildAt(--i);
                if (SmartUtil.isTransformedTouchPointInView(group, child, offsetInView.x, offsetInView.y, childOffset)) {
                    // Containers are searched further with the point shifted into the child's
                    // coordinates. The point is shifted back afterwards, so the caller's PointF is
                    // unchanged.
                    if (child instanceof ViewPager || !SmartUtil.isContentView(child)) {
                        offsetInView.offset(childOffset.x, childOffset.y);
                        child = findTargetChild(child, offsetInView, fallbackView);
                        offsetInView.offset(-childOffset.x, -childOffset.y);
                    }

                    return child;
                }
            }
        }

        return fallbackView;
    }

    @NonNull
    public TouchTarget scrollHelper = new TouchTarget();

    /**
     * Both checks combine the edge flag with a scrollHelper test on anchorView.
     */
    public final boolean canLoadPrevious() {
        return previousEnabled && scrollHelper.canHandleScroll(anchorView);
    }

    public final boolean canLoadNext() {
        return nextEnabled && scrollHelper.canHandleTouch(anchorView);
    }

    public final void applyTranslation(int offset, int topId, int bottomId) {
        View view;
        boolean isChild = false;

        // A positive offset moves the topId view down and a negative one moves the bottomId view
        // up; the view on the other side has any leftover translation cleared.
        if (topId != View.NO_ID && (view = rootView.findViewById(topId)) != null) {
            if (offset > 0) {
                isChild = true;
                view.setTranslationY(offset);
            } else if (view.getTranslationY() > 0f) {
                view.setTranslationY(0f);
            }
        }

        if (bottomId != View.NO_ID && (view = rootView.findViewById(bottomId)) != null) {
            if (offset < 0) {
                isChild = true;
                view.setTranslationY(offset);
            } else if (view.getTranslationY() < 0f) {
                view.setTranslationY(0f);
            }
        }

        // If either child moved, the root is reset to zero; otherwise the whole root moves, so
        // offset 40 with no topId view found translates the root by 40.
        if (!isChild) {
            rootView.setTranslationY(offset);
        } else {
            rootView.setTranslationY(0f);
        }

        // topView follows only downward pulls and bottomView only upward ones; each is held at
        // zero for the other direction.
        if (topView != null) {
            topView.setTranslationY(Math.max(0, offset));
        }

        if (bottomView != null) {
            bottomView.setTranslationY(Math.min(0, offset));
        }
    }

    @Nullable
    public final ScrollLinker tryStartScroll(int offset) {
        if (scrollTarget != null && offset != 0) {
            // A negative offset needs room to scroll down and a positive one room to scroll up;
            // zero or no room returns null. Seeding lastOffset makes the first frame at this value
            // a zero step.
            if ((offset < 0 && scrollTarget.canScrollVertically(1)) || (offset > 0 && scrollTarget.canScrollVertically(-1))) {
                lastOffset = offset;
                return this;
            }
        }
        return null;
    }
}
