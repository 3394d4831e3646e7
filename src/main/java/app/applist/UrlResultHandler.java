/*
 * Handles the result of a game-code request. A success body is parsed as JSON; its url is opened
 * in a viewer when it starts with http, and the fragment is flagged to reload. An error shows its
 * message as a toast. Any exception, such as a body without a url field, is rethrown unchanged
 * through sneakyThrow.
 */
package app.applist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import util.ToastUtil;

public final class UrlResultHandler extends Lambda implements Function1 {

    public final AppListFragment fragment;

    @Override
    public final Object invoke(Object o) {
        try {
            UiResult<String> result = (UiResult<String>) o;
            String success = result.getSuccess();
            AppListFragment fragment = this.fragment;
            if (success != null) {
                // getString throws when url is absent, which ends the handler before the error
                // check runs.
                String url = new JSONObject(success).getString("url");
                Intrinsics.checkNotNullExpressionValue(url, "url");
                // The prefix test accepts both http and https; any other value is silently
                // ignored.
                if (url.startsWith("http")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    fragment.requireContext().startActivity(intent);
                    // shouldReload is set only after startActivity has returned without throwing.
                    fragment.shouldReload = true;
                }
            }
            ErrorObj errorObj = result.getErrorObj();
            if (errorObj != null) {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                ToastUtil.show(context, errorObj.getMsg());
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the method
            // end without a return value.
            throw sneakyThrow(th);
        }
    }

    public UrlResultHandler(AppListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // Rethrows checked exceptions (such as a JSON parse failure) unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
