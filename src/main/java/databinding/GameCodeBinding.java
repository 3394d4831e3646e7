/*
 * Holds the game code screen's title bar, image and name views, built from views the caller has
 * already found; getRoot returns the root typed as LinearLayoutCompat.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout activity_game_code.
 */
public final class GameCodeBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TitleBarBinding bar;
    public final ImageView imgCode;
    public final TextView tvName;

    /**
     * Only stores its arguments; no view is looked up or checked.
     */
    public GameCodeBinding(LinearLayoutCompat rootView,
                           TitleBarBinding bar,
                           ImageView imgCode,
                           TextView tvName) {
        this.rootView = rootView;
        this.bar = bar;
        this.imgCode = imgCode;
        this.tvName = tvName;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
