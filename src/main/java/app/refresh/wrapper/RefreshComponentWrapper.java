/*
 * Adapts any View into a SmartRefreshLayout header or footer. The view constructor keeps the view
 * for display and, when the view already implements the app's RefreshHeader, also keeps it as the
 * delegate. Most callbacks are passed on to that delegate, and are skipped when it is null or is
 * the wrapper itself. Without a delegate, the spinner style and background come from the view's
 * SmartRefreshLayout.LayoutParams. When a header is used as a footer, or the reverse, state
 * changes are shifted to the matching state for the other side.
 */
package app.refresh.wrapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.refresh.RefreshFooter;
import app.refresh.RefreshHeader;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

/**
 * 刷新头部/尾部包裹类
 */
public abstract class RefreshComponentWrapper extends RelativeLayout implements RefreshHeader {

    /**
     * Stays null for the Context constructor and for plain views. Every forwarding method also
     * checks that this is not the wrapper itself, so a call never loops back into the same method.
     */
    public RefreshHeader wrappedComponent; //包裹的组件（原始View实现 RefreshHeader 接口时才有）
    public View wrappedView;               //包裹组件对应的显示的视图View
    /**
     * Stays null until getSpinnerStyle first resolves a style from the layout params or the
     * default. After that, the cached value is returned as is, so later layout param changes are
     * not seen.
     */
    public SpinnerStyle spinnerStyleCache; //缓存的显示样式

    /**
     * 通过View构造一个头部或者尾部包装类
     */
    public RefreshComponentWrapper(View wrapper) {
        // The wrapper uses the wrapped view's context, with no attributes and no default style.
        super(wrapper.getContext(), null, 0);
        // A plain view gets no delegate, so the forwarding methods below do nothing and the
        // layout-param fallbacks apply instead.
        RefreshHeader component = wrapper instanceof RefreshHeader ? (RefreshHeader) wrapper : null;//如果原始View是刷新组件
        View wrappedView = wrapper;//被包装的视图 = 原始View

        this.wrappedView = wrappedView;
        this.wrappedComponent = component;

        //头部当作尾部使用（或反之）时，垂直翻转被包裹的视图
        if ((this instanceof RefreshFooter
                && component instanceof com.scwang.smart.refresh.layout.api.RefreshHeader && component.getSpinnerStyle() == SpinnerStyle.MatchLayout)
                || (this instanceof com.scwang.smart.refresh.layout.api.RefreshHeader
                && component instanceof RefreshFooter && component.getSpinnerStyle() == SpinnerStyle.MatchLayout)) {
            // A MatchLayout component used on the opposite side is mirrored vertically so it renders
            // upside down relative to its usual edge.
            component.getView().setScaleY(-1f);
        }
    }

    /**
     * 构造一个内容显示View并用作刷新头部或者刷新尾部
     */
    public RefreshComponentWrapper(Context context, AttributeSet attrs) {
        // Both fields stay null here, so getView returns this and every forwarding call is skipped
        // unless a subclass assigns them.
        super(context, attrs, 0);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onStartAnimator(refreshLayout, height, extendHeight);
        }
    }

    @SuppressLint("RestrictedApi")
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false when there is no delegate or the delegate is not a RefreshFooter.
        // Otherwise it returns the footer's own answer.
        return wrappedComponent instanceof RefreshFooter && ((RefreshFooter) wrappedComponent).setNoMoreData(noMoreData);
    }

    @Override
    public final void onHorizontalDrag(float percent, int offset, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onHorizontalDrag(percent, offset, extendHeight);
        }
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            this.wrappedComponent.onMoving(isDragging, percent, offset, height, extendHeight);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (wrappedComponent == null || wrappedComponent == this) {
            return;
        }

        OnStateChangedListener internal = wrappedComponent;
        RefreshState mOldState = oldState;
        RefreshState mNewState = newState;
        //头部与尾部互相包裹时，把状态换成对方对应的状态
        if (this instanceof RefreshFooter
                && internal instanceof com.scwang.smart.refresh.layout.api.RefreshHeader) {
            // Two-level states are passed on unchanged. Shifting by one relies on each other
            // footer state being declared directly after its header counterpart in RefreshState.
            // For example, a footer state at ordinal 6 reaches the delegate as the state at
            // ordinal 5.
            if (mOldState.isFooter && !mOldState.isTwoLevel) {
                mOldState = RefreshState.values()[mOldState.ordinal() - 1];
            }
            if (mNewState.isFooter && !mNewState.isTwoLevel) {
                mNewState = RefreshState.values()[mNewState.ordinal() - 1];
            }
        } else if (this instanceof com.scwang.smart.refresh.layout.api.RefreshHeader
                && internal instanceof RefreshFooter) {
            // This is the mirror case: a header state at ordinal 5 is passed on as the state at
            // ordinal 6.
            if (mOldState.isHeader && !mOldState.isTwoLevel) {
                mOldState = RefreshState.values()[mOldState.ordinal() + 1];
            }
            if (mNewState.isHeader && !mNewState.isTwoLevel) {
                mNewState = RefreshState.values()[mNewState.ordinal() + 1];
            }
        }

        // When neither cross case applies, such as a header inside a header, both states pass
        // through unchanged.
        internal.onStateChanged(refreshLayout, mOldState, mNewState);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onReleased(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onInitialized(kernel, height, extendHeight);
            return;
        }
        // Without a wrapped component, this falls back to the wrapped view's layout params, and
        // only when they are SmartRefreshLayout.LayoutParams.
        if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // Asks the kernel to paint the layout params' backgroundColor behind this wrapper.
                kernel.requestDrawBackgroundFor(this, ((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
                return;
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Returns 0 when there is no delegate. Otherwise it returns whatever the delegate returns.
        return wrappedComponent == null || wrappedComponent == this ? 0 : wrappedComponent.onFinish(refreshLayout, success);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // Returns false without a delegate, so a plain wrapped view never takes horizontal drags.
        return wrappedComponent != null && wrappedComponent != this && wrappedComponent.isSupportHorizontalDrag();
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The lookup runs in this order: cache, delegate, layout param style, height-based scale
        // style, then Translate.
        if (spinnerStyleCache != null) {
            return spinnerStyleCache;
        }
        if (wrappedComponent != null && wrappedComponent != this) {
            // The delegate's style is not cached, so the delegate is asked again on every call.
            return wrappedComponent.getSpinnerStyle();
        }
        if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // A null style from the params is stored here too, and the code then falls through
                // to the height check.
                spinnerStyleCache = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
                if (spinnerStyleCache != null) {
                    return spinnerStyleCache;
                }
            }
            // A height of 0 or MATCH_PARENT means fill the parent; the first scale style in
            // values order wins.
            if (lp != null && (lp.height == 0 || lp.height == RelativeLayout.LayoutParams.MATCH_PARENT)) {
                for (SpinnerStyle style : SpinnerStyle.values) {
                    if (style.scale) {
                        spinnerStyleCache = style;
                        return style;
                    }
                }
            }
        }
        // Translate, the default, is cached too, so later calls skip the lookup.
        return spinnerStyleCache = SpinnerStyle.Translate;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // A wrapper opens only through the layout.
        return false;
    }

    @Override
    public View getView() {
        // With no wrapped view, the wrapper itself is the view the layout shows.
        return wrappedView == null ? this : wrappedView;
    }

    @Override
    public final boolean equals(Object obj) {
        // View does not override equals, so this is an identity check.
        if (super.equals(obj)) {
            return true;
        }
        if (obj instanceof RefreshHeader) {
            RefreshHeader refreshHeader = (RefreshHeader) obj;
            // Any header showing the same view counts as equal. So do two wrappers around one
            // view, or a wrapper and a component whose getView returns the wrapped view.
            return getView() == refreshHeader.getView();
        }
        return false;
    }
}
