package clicks;

import android.graphics.Bitmap;
import android.view.View;

import com.galmedex.gamebox.promotion.PromotionCodeActivity;

import barcode.encode.WriterException;

import databinding.PromotionCodeBinding;

import session.UserSession;

import util.QrCode;
import util.ToastUtil;

/**
 * "Create code" button of the promotion screen: draws the QR code of loginUrl followed by the
 * user's invite code into img_code.
 */
public final class IndexedClickListener implements View.OnClickListener {
    private final PromotionCodeActivity activity;

    public IndexedClickListener(PromotionCodeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inviteCode = UserSession.userInfo.getInvite_code();
        int size = (int) ToastUtil.dp(200);
        try {
            Bitmap bitmap = QrCode.draw(activity.loginUrl + activity.inviteCode, size);
            ((PromotionCodeBinding) activity.getBinding()).imgCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            ToastUtil.show(activity, String.valueOf(e.getMessage()));
        }
    }
}
