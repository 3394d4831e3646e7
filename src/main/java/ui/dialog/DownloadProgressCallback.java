package ui.dialog;

import android.util.Log;

import binding.LayoutBinding;

import config.BuildConfig;

import core.VoidResult;

import functions.ResultCallback;

import layout.DialogAppUpdateBinding;

import runtime.BaseLambda;
import runtime.NullChecks;

import text.StringUtil;

public final class DownloadProgressCallback extends BaseLambda implements ResultCallback {
    public final AppUpdateDialog dialog;

    public DownloadProgressCallback(AppUpdateDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg) {
        Integer progress = (Integer) arg;
        int value = progress.intValue();
        float ratio = (float) value / 100;
        String message = "MainActivity progress " + value + ", " + ratio;
        NullChecks.checkParameter(message, "body");
        if (BuildConfig.DEBUG) {
            Log.i("Sunday", message);
        }
        LayoutBinding binding = this.dialog.binding;
        NullChecks.checkNotNull(binding);
        DialogAppUpdateBinding updateBinding = (DialogAppUpdateBinding) binding;
        StringBuilder sb = new StringBuilder();
        sb.append(progress);
        sb.append('%');
        updateBinding.tvUpdate.setText(StringUtil.combine("更新中...", sb.toString()));
        return VoidResult.INSTANCE;
    }
}
