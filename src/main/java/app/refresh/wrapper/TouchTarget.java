/*
 * Chains touch targets so that asking whether content can take a touch or a scroll climbs the
 * parent links. The target with no parent answers through SmartUtil.
 */
package app.refresh.wrapper;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 多层次的事件触摸和滚动处理类
 */
public final class TouchTarget {

    public boolean enabled = true;
    public TouchTarget parent;
    public PointF point;

    /**
     * Only the root's point and enabled flag are used. A child's own values are ignored while it
     * has a parent.
     */
    public final boolean canHandleTouch(View content) {
        if (this.parent != null) {
            return this.parent.canHandleTouch(content);
        }
        return SmartUtil.canLoadMore(content, this.point, this.enabled);
    }

    public final boolean canHandleScroll(View content) {
        if (this.parent != null) {
            return this.parent.canHandleScroll(content);
        }
        return SmartUtil.canRefresh(content, this.point);
    }
}
