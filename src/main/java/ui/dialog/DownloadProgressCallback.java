/*
 * Takes integer percentages from the download view model and writes them into the update dialog's
 * status label, logging each value when logging is enabled.
 */
package ui.dialog;

import android.util.Log;

import androidx.viewbinding.ViewBinding;

import config.BuildConfig;

import layout.DialogAppUpdateBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadProgressCallback extends Lambda implements Function1 {
    public final AppUpdateDialog dialog;

    public DownloadProgressCallback(AppUpdateDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg) {
        Integer progress = (Integer) arg;
        int value = progress.intValue();
        // Float division gives a fraction between 0 and 1, so 45 becomes 0.45; it is used only in
        // the log text.
        float ratio = (float) value / 100;
        String message = "MainActivity progress " + value + ", " + ratio;
        Intrinsics.checkNotNullParameter(message, "body");
        if (BuildConfig.loggingEnabled) {
            Log.i("Sunday", message);
        }
        // The binding is read on every call, so progress must arrive only while the dialog's view
        // exists; a null binding throws here.
        ViewBinding binding = this.dialog.binding;
        Intrinsics.checkNotNull(binding);
        DialogAppUpdateBinding updateBinding = (DialogAppUpdateBinding) binding;
        StringBuilder sb = new StringBuilder();
        sb.append(progress);
        sb.append('%');
        // The label is the fixed prefix followed by the number and a percent sign, so 45 shows the
        // prefix plus "45%".
        updateBinding.tvUpdate.setText(Intrinsics.stringPlus("更新中...", sb.toString()));
        return Unit.INSTANCE;
    }
}
