package app.refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i4.g_2;

/**
 * Contract the refresh layout uses to drive a header. Footers extend it, so every method here also
 * applies to footers.
 */
public interface RefreshHeader extends g_2
{
    g4.c_2 getSpinnerStyle();
    
    View getView();
    
    boolean isSupportHorizontalDrag();
    
    /**
     * success tells the header how the refresh ended. The returned int goes back to the caller.
     */
    int onFinish(final RefreshKernel refreshKernel, final boolean success);
    
    void onHorizontalDrag(final int offset, final float percent, final int maxOffset);
    
    void onInitialized(final RefreshKernel refreshKernel, final int height, final int maxDragHeight);
    
    /**
     * percent and offset are given together, with height and maxDragHeight for scale.
     */
    void onPulling(final float percent, final int offset, final int height, final int maxDragHeight, final boolean dragging);
    
    void onReleased(final RefreshKernel refreshKernel, final int height, final int maxDragHeight);
    
    void onStartAnimator(final SmartRefreshLayout.i_2 layoutHandle, final int height, final int maxDragHeight);
    
    void setPrimaryColors(int... colors);
}
