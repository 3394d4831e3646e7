package app.search.handlers;

import functions.ResultCallback;

import util.ToastUtil;

import android.content.Intent;
import android.net.Uri;

import internal.Checks;
import internal.FunctionBase;

import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.search.SearchActivity;

import core.UnitValue;

import text.StringExt;

import org.json.JSONObject;

public final class SearchUrlHandler extends FunctionBase implements ResultCallback {
    public final SearchActivity activity;

    public SearchUrlHandler(SearchActivity searchActivity) {
        super(1);
        activity=searchActivity;
    }

    /**
     * Expects the success value to be a JSON string with a "url" key. A missing key makes
     * getString throw JSONException, which is rethrown unchecked. Only URLs starting with "http",
     * which includes "https", are opened. The error toast runs independently and can follow a
     * launch.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            UiResult uiResult = (UiResult) o;
            String success = (String) uiResult.getSuccess();
            if (success != null) {
                String url =new JSONObject(success).getString("url");
                Checks.checkNotNullValue(url,"url");
                if (StringExt.startsWith(url, "http", false)) {
                    Uri uri;
                    uri = Uri.parse(url);
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
            }
            if (uiResult.getErrorObj() != null) {
                ToastUtil.show(this.activity, uiResult.getErrorObj().getMsg());
            }
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
