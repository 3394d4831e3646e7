/*
 * Base pull-to-refresh header that moves with the drag and shows the title, arrow and progress
 * views held in its fields. The kernel passed to onInitialized is kept so later primary-color
 * changes can repaint the header background, while the accent color goes to the title text and to
 * the arrow and progress drawables when present. Release starts the progress spin, and finish
 * stops it, hides the progress view and returns finishDelay. Detaching cancels running animations,
 * and onMeasure sets default vertical padding on the first pass and records the tallest child.
 */
package app.refresh.header;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

// 作为项目下拉刷新头部的基础实现，统一处理样式、动画和颜色分发。
public abstract class BaseRefreshHeader<T extends BaseRefreshHeader> extends SimpleComponent {
    // 刷新状态文本。
    public TextView titleView;
    // 箭头图标和进度图标。
    public ImageView arrowView;
    public ImageView progressView;
    // 缓存的主色。
    public int primaryColor;
    /**
     * True only while setPrimaryColors is asking the kernel to redraw, so a nested call made
     * during that request skips the primary-color step.
     */
    public boolean primaryColorSetting;
    public ArrowDrawable arrowDrawable;
    public ProgressDrawable progressDrawable;
    // 标记强调色是否已设置。
    public boolean accentColorSet;
    /**
     * Value returned from onFinish, 500 unless changed.
     */
    public int finishDelay = 500;

    /**
     * Null until onInitialized runs, so setPrimaryColors checks it before requesting a background
     * redraw.
     */
    public RefreshKernel refreshKernel;
    /**
     * Vertical padding restored when the height spec is not EXACTLY; the first measure replaces it
     * with the view's own padding, or with 20dp where that padding is zero.
     */
    public int defaultPaddingTop = 20;
    public int defaultPaddingBottom = 20;
    /**
     * Tallest child height from the first measure; zero means not yet measured, which also
     * triggers the padding setup in onMeasure.
     */
    public int maxChildHeight = 0;

    @Override
    public void setPrimaryColors(int... colors) {
        // An empty array changes nothing.
        if (colors.length > 0) {
            // 背景为图片时不应用主色。
            if (!(getBackground() instanceof BitmapDrawable) && !primaryColorSetting) {
                // 记录主色并通知刷新内核。
                int primaryColor = colors[0];
                primaryColorSetting = true;
                this.primaryColor = primaryColor;
                if (refreshKernel != null) {
                    refreshKernel.requestDrawBackgroundFor(this, primaryColor);
                }
                primaryColorSetting = false;
            }
            // 未设置强调色时，用第二个颜色作为强调色。
            if (!accentColorSet) {
                // With only one color the accent is left as it was.
                if (colors.length > 1) {
                    setAccentColor(colors[1]);
                }
                accentColorSet = false;
            }
        }
    }

    public BaseRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public final void onReleased(RefreshLayout refreshLayout, int height, int extraHeight) {
        // Runs the same start logic as onStartAnimator, whose visibility check keeps an already
        // visible progress view from restarting.
        onStartAnimator(refreshLayout, height, extraHeight);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Drawable 可动画时停止动画，否则复位旋转。
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        } else {
            // Non-animatable progress images are spun by a view rotation in onStartAnimator; a
            // zero duration snaps them back to 0 degrees.
            progressView.animate().rotation(0).setDuration(0);
        }
        progressView.setVisibility(View.GONE);
        return finishDelay;
    }

    @Override
    public final void onInitialized(RefreshKernel kernel, int headerHeight, int extraHeight) {
        refreshKernel = kernel;
        // Paints the stored primaryColor right away; it is 0 if no primary color has been set yet.
        kernel.requestDrawBackgroundFor(this, primaryColor);
    }

    @Override
    public final void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {
        View view = progressView;
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            Drawable drawable = progressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                // 36000 degrees over 100000 ms is 100 turns at one turn per second, so the image
                // spins for 100 seconds unless onFinish resets it first.
                view.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    /**
     * titleView must be non-null here; the arrow and progress drawables are recolored and
     * invalidated only when they exist.
     */
    public void setAccentColor(int color) {
        accentColorSet = true;
        titleView.setTextColor(color);
        if (arrowDrawable != null) {
            arrowDrawable.setColor(color);
            arrowView.invalidateDrawable(arrowDrawable);
        }
        if (progressDrawable != null) {
            progressDrawable.setColor(color);
            progressView.invalidateDrawable(progressDrawable);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels view-property animations such as the 100-turn rotation so they stop on detach.
        arrowView.animate().cancel();
        progressView.animate().cancel();
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //<editor-fold desc="Padding 设置">
        // 首次测量时记录上下 padding，为 0 时使用 20dp 默认值。
        if (maxChildHeight == 0) {
            defaultPaddingTop = getPaddingTop();
            defaultPaddingBottom = getPaddingBottom();
            // Nonzero padding from layout or code is kept; only a zero top or bottom is replaced
            // by 20dp.
            if (defaultPaddingTop == 0 || defaultPaddingBottom == 0) {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                defaultPaddingTop = defaultPaddingTop == 0 ? SmartUtil.dp2px(20.0F) : defaultPaddingTop;
                defaultPaddingBottom = defaultPaddingBottom == 0 ? SmartUtil.dp2px(20.0F) : defaultPaddingBottom;
                setPadding(paddingLeft, defaultPaddingTop, paddingRight, defaultPaddingBottom);
            }
            // Children may draw over the padding instead of being clipped at it.
            setClipToPadding(false);
        }
        //精确模式后，Header 可能获得大于自身内容的高度
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (height < maxChildHeight) {
                int ph = (height - maxChildHeight) / 2;
                setPadding(getPaddingLeft(), ph, getPaddingRight(), ph);
            } else {
                // When the exact height fits the tallest child, padding drops to zero so the whole
                // height goes to content.
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // Under AT_MOST or UNSPECIFIED the stored defaults come back, undoing padding changed
            // by an earlier exact pass.
            setPadding(getPaddingLeft(), defaultPaddingTop, getPaddingRight(), defaultPaddingBottom);
        }
        //</editor-fold>

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 记录子 View 的最大高度。
        if (maxChildHeight == 0) {
            // Runs after super.onMeasure so measured heights are valid; for example, children of
            // 40 and 56 px give 56.
            for (int i = 0; i < getChildCount(); i++) {
                int childHeight = getChildAt(i).getMeasuredHeight();
                if (maxChildHeight < childHeight) {
                    maxChildHeight = childHeight;
                }
            }
        }
    }
}
