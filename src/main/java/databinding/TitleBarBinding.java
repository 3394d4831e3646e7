package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.R;

/**
 * Views of layout title_bar, the toolbar with a centred title that screens include with id bar.
 */
public final class TitleBarBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView title;
    public final Toolbar toolbar;

    private TitleBarBinding(FrameLayout rootView, TextView title, Toolbar toolbar) {
        this.rootView = rootView;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Binds an included title_bar whose root is view. */
    public static TitleBarBinding bind(View view) {
        return new TitleBarBinding((FrameLayout) view,
                BindingViews.<TextView>required(view, R.id.title),
                BindingViews.<Toolbar>required(view, R.id.toolbar));
    }
}
