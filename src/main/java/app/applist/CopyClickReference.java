package app.applist;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import config.BuildConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts AppListFragment.onCopyClick(int, String) to the adapter's two-argument callback.
 */
public final class CopyClickReference extends FunctionReferenceImpl implements Function2 {
    public CopyClickReference(AppListFragment appListFragment) {
        super(2, appListFragment, AppListFragment.class, "onCopyClick", "onCopyClick(ILjava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        String name = (String) obj2;
        AppListFragment fragment = (AppListFragment) this.receiver;
        int i = AppListFragment.defaultMode;

        fragment.getClass();
        Intrinsics.checkNotNullParameter("name:" + name, "body");
        // The name is logged only when logging is enabled.
        if (BuildConfig.loggingEnabled) {
            Log.i("Sunday", "" + ("name:" + name));
        }
        // A non-empty name is tried as a package whose launcher activity is started. Any failure,
        // such as ActivityNotFoundException, or an empty name falls through to requestGameCode
        // with the id.
        if (!TextUtils.isEmpty(name)) {
            try {
                Intent intent = new Intent();
                intent.setFlags(335577088);
                Intrinsics.checkNotNull(name);
                intent.setClassName(name, "com.yunbao.answer.launcher.LauncherActivity");
                fragment.requireActivity().startActivity(intent);
                return Unit.INSTANCE;
            } catch (Throwable unused) {
                // launching failed; fall back to requesting a game code
            }
        }
        fragment.getViewModel().requestGameCode(intValue);
        return Unit.INSTANCE;
    }
}
