/*
 * Handles the result of a request for a link. The success value is JSON text whose "url" field is
 * opened in a viewing app when it begins with "http", and an error is shown as a toast with its
 * message. Any exception, including a JSON parse failure, propagates unchanged through rethrow.
 */
package app.search.handlers;

import util.ToastUtil;

import android.content.Intent;
import android.net.Uri;

import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class SearchUrlHandler extends Lambda implements Function1 {
    public final SearchActivity activity;

    public SearchUrlHandler(SearchActivity searchActivity) {
        super(1);
        activity=searchActivity;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            UiResult<String> uiResult = (UiResult<String>) o;
            String success = uiResult.getSuccess();
            if (success != null) {
                // getString throws JSONException when the field is absent, and the catch below
                // rethrows it.
                String url = new JSONObject(success).getString("url");
                Intrinsics.checkNotNullExpressionValue(url, "url");
                // The prefix check accepts both http and https links; a url with any other scheme
                // is dropped without a message.
                if (url.startsWith("http")) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
            }
            if (uiResult.getErrorObj() != null) {
                ToastUtil.show(this.activity, uiResult.getErrorObj().getMsg());
            }
            return Unit.INSTANCE;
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
