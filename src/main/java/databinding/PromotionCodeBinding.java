/*
 * Holds the promotion-code screen's views as typed fields so callers need no lookups. There is no
 * inflate or bind method, so whoever builds it must find every view and pass it to the
 * constructor. IndexedClickListener reads imgCode from here and sets the drawn QR bitmap on it.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout activity_promotion_code.
 */
public final class PromotionCodeBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    /**
     * bar is the included title bar's own binding, which holds its title and toolbar.
     */
    public final TitleBarBinding bar;
    public final TextView btnCreateCode;
    public final ImageView imgCode;
    public final AppCompatEditText inputLocation;
    public final TextView tvCode;

    public PromotionCodeBinding(LinearLayoutCompat rootView,
                                TitleBarBinding bar,
                                TextView btnCreateCode,
                                ImageView imgCode,
                                AppCompatEditText inputLocation,
                                TextView tvCode) {
        this.rootView = rootView;
        this.bar = bar;
        this.btnCreateCode = btnCreateCode;
        this.imgCode = imgCode;
        this.inputLocation = inputLocation;
        this.tvCode = tvCode;
    }

    /**
     * getRoot returns the LinearLayoutCompat passed in, narrowing ViewBinding's View return type
     * so callers need no cast.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
