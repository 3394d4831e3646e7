/*
 * Receives the image picker's result. The first chosen file's path starts an avatar upload on the
 * activity's view model and marks the profile as changed. Cancelling only logs, and only when
 * logging is enabled.
 */
package app.userinfo;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.galmedex.gamebox.userinfo.UserInfoActivity;

import config.BuildConfig;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {
    public final UserInfoActivity activity;
    public ImagePickCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Only the first picked item is used; an empty list would throw here.
        String imagePath = result.get(0).getPath();
        Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
        if (BuildConfig.loggingEnabled) {
            Log.i("DebugLog", imagePath);
        }
        UserInfoViewModel viewModel = activity.getViewModel();
        // The upload clears the flag when it ends, so it covers the whole upload.
        viewModel.loading.setValue(Boolean.TRUE);
        // cancel a still running upload before starting the new one
        Job previousJob = viewModel.avatarJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // The coroutine runs in viewModelScope, so clearing the view model also cancels it; the
        // next pick cancels it through the stored Job.
        viewModel.avatarJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new UploadAvatarCoroutine(viewModel, imagePath).run(continuation));
        // The profile counts as changed as soon as an upload starts, before it succeeds.
        activity.hasUnsavedChanges = true;
    }

    @Override
    public final void onCancel() {
        if (BuildConfig.loggingEnabled) {
            Log.i("DebugLog", "取消选择图片");
        }
    }
}
