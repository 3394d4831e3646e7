/*
 * Declares the callbacks a header component takes on top of the library's RefreshComponent. Setup
 * comes through onInitialized with a kernel and heights, and drag progress through onMoving and
 * onHorizontalDrag. The release and finish steps come through onReleased, onStartAnimator and
 * onFinish, while getView and getSpinnerStyle supply the view and its spinner style.
 */
package app.refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshHeader extends RefreshComponent
{
    SpinnerStyle getSpinnerStyle();
    
    View getView();
    
    boolean isSupportHorizontalDrag();
    
    int onFinish(final RefreshLayout refreshLayout, final boolean success);
    
    void onHorizontalDrag(final float percent, final int offset, final int maxOffset);
    
    void onInitialized(final RefreshKernel refreshKernel, final int height, final int maxDragHeight);
    
    void onMoving(final boolean dragging, final float percent, final int offset, final int height, final int maxDragHeight);
    
    void onReleased(final RefreshLayout refreshLayout, final int height, final int maxDragHeight);
    
    void onStartAnimator(final RefreshLayout refreshLayout, final int height, final int maxDragHeight);
    
    void setPrimaryColors(int... colors);
}
