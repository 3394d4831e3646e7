/*
 * Holds one game row's views, made from views the caller has already found; getRoot returns the
 * row's ConstraintLayout.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.view.FreeTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of layout item_app (one game row).
 */
public final class ItemAppBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnCopy;
    public final TextView tvGameName;
    public final TextView tvTag2;
    public final TextView tvTime;
    public final ShapeableImageView imgIcon;
    public final FreeTextView tvTag1;

    /**
     * The root comes fifth here, after four TextViews, not first as the fields list it; callers
     * follow this order, and since the first four share a type a swap between them still compiles.
     */
    public ItemAppBinding(TextView btnCopy,
                          TextView tvGameName,
                          TextView tvTag2,
                          TextView tvTime,
                          ConstraintLayout rootView,
                          ShapeableImageView imgIcon,
                          FreeTextView tvTag1) {
        this.btnCopy = btnCopy;
        this.tvGameName = tvGameName;
        this.tvTag2 = tvTag2;
        this.tvTime = tvTime;
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvTag1 = tvTag1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
