package r4;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.view.MyRadioButton;

/**
 * Views of layout item_coin (one coin amount to choose).
 */
public final class ItemCoinBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MyRadioButton coinNum;
    public final ImageView icCoin;
    public final TextView tvCoin;

    public ItemCoinBinding(ConstraintLayout rootView,
                           MyRadioButton coinNum,
                           ImageView icCoin,
                           TextView tvCoin) {
        this.rootView = rootView;
        this.coinNum = coinNum;
        this.icCoin = icCoin;
        this.tvCoin = tvCoin;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
