package clicks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.galmedex.gamebox.promotion.PromotionCodeActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

import barcode.encode.MultiFormatWriter;
import barcode.encode.WriterException;

import databinding.PromotionCodeBinding;

import session.UserSession;

import util.ToastUtil;

/**
 * "Create code" button of the promotion screen (kind 3, the only kind): draws the QR code of
 * loginUrl followed by the user's invite code into img_code.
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
            BitMatrix matrix = new MultiFormatWriter().encode(activity.loginUrl + activity.inviteCode, BarcodeFormat.QR_CODE, size, size, new Hashtable());
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            ((PromotionCodeBinding) activity.getBinding()).imgCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            ToastUtil.show(activity, String.valueOf(e.getMessage()));
        }
    }
}
