package r4;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.view.MyRadioButton;

/**
 * Views of layout item_money (one money amount to choose).
 */
public final class ItemMoneyBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MyRadioButton coinNum;

    public ItemMoneyBinding(FrameLayout rootView, MyRadioButton coinNum) {
        this.rootView = rootView;
        this.coinNum = coinNum;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
