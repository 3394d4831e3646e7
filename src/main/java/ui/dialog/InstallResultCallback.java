/*
 * Handles the boolean download result from the update dialog's view model. On true it dismisses
 * the dialog and opens the downloaded APK with the system installer; on false it dismisses the
 * dialog and shows a network error toast.
 */
package ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.galmedex.gamebox.R;

import config.BuildConfig;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.ToastUtil;

public final class InstallResultCallback extends Lambda implements Function1 {
    public final AppUpdateDialog dialog;

    public InstallResultCallback(AppUpdateDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg) {
        Uri uriForFile;
        // The argument is unboxed without a check, so a null result throws here.
        if (((Boolean) arg).booleanValue()) {
            AppUpdateDialog updateDialog = this.dialog;
            // Both branches dismiss the dialog first and then use its context.
            updateDialog.dismiss();
            try {
                if (BuildConfig.loggingEnabled) {
                    Log.i("Sunday", "installApk");
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Must match the file that AppUpdateDialog passed to the download, or the
                // installer is pointed at a missing file.
                File file = new File(updateDialog.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uriForFile = FileProvider.getUriForFile(updateDialog.requireContext(), "com.galmedex.gamebox.provider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uriForFile = Uri.fromFile(file);
                }
                // The APK MIME type routes the intent to the package installer.
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                updateDialog.startActivity(intent);
                if (BuildConfig.loggingEnabled) {
                    Log.i("Sunday", "startActivity");
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (BuildConfig.loggingEnabled) {
                    Log.i("Sunday", "安装失败");
                }
            }
        } else {
            AppUpdateDialog failedDialog = this.dialog;
            failedDialog.dismiss();
            Context context = failedDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The failure branch shows the network error text from resources as a toast.
            String message = failedDialog.getString(R.string.net_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.net_error)");
            ToastUtil.show(context, message);
        }
        return Unit.INSTANCE;
    }
}
