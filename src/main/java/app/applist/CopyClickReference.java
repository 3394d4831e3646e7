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
    public final Object invoke(Object idArg, Object packageNameArg) {
        int id = ((Number) idArg).intValue();
        String packageName = (String) packageNameArg;
        AppListFragment fragment = (AppListFragment) this.receiver;

        fragment.getClass();
        Intrinsics.checkNotNullParameter("name:" + packageName, "body");
        // The package name is logged only when logging is enabled.
        if (BuildConfig.loggingEnabled) {
            Log.i("Sunday", "name:" + packageName);
        }
        // A non-empty package name has its launcher activity started. Any failure, such as
        // ActivityNotFoundException, or an empty package name falls through to requestGameCode
        // with the id.
        if (!TextUtils.isEmpty(packageName)) {
            try {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Intrinsics.checkNotNull(packageName);
                intent.setClassName(packageName, "com.yunbao.answer.launcher.LauncherActivity");
                fragment.requireActivity().startActivity(intent);
                return Unit.INSTANCE;
            } catch (Throwable unused) {
                // launching failed; fall back to requesting a game code
            }
        }
        fragment.getViewModel().requestGameCode(id);
        return Unit.INSTANCE;
    }
}
