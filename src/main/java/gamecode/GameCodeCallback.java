package gamecode;

import android.graphics.Bitmap;

import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.game.code.GameCodeActivity;

import databinding.GameCodeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import util.QrCode;
import util.ToastUtil;

/**
 * Draws the game's code into img_code: the server answers with JSON whose "url" is the game's
 * address, and that address becomes a QR code. An answer that is not JSON is drawn as it is. An
 * error shows the server's message.
 */
public final class GameCodeCallback extends Lambda implements Function1 {
    public final GameCodeActivity activity;

    public GameCodeCallback(GameCodeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UiResult<String> result = (UiResult<String>) o;
        String answer = result.getSuccess();
        if (answer != null) {
            String content;
            try {
                content = new JSONObject(answer).optString("url", answer);
            } catch (Exception e) {
                content = answer;
            }
            int size = (int) (220 * activity.getResources().getDisplayMetrics().density);
            try {
                Bitmap bitmap = QrCode.draw(content, size);
                ((GameCodeBinding) activity.getBinding()).imgCode.setImageBitmap(bitmap);
            } catch (Exception e) {
                ToastUtil.show(activity, String.valueOf(e.getMessage()));
            }
        }
        ErrorObj error = result.getErrorObj();
        if (error != null) {
            ToastUtil.show(activity, error.getMsg());
        }
        return Unit.INSTANCE;
    }
}
