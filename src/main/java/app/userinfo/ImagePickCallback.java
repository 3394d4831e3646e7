package app.userinfo;

import android.util.Log;

import androidx.activity.n_2;
import androidx.lifecycle.s_2;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.galmedex.gamebox.userinfo.UserInfoActivity;

import common.BuildConfig;

import helper.ToastUtil;

import i6.d1_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {
    public final UserInfoActivity activity;
    public ImagePickCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "result");
        // Only the first picked item is used, and an empty list throws here.
        String imagePath = arrayList.get(0).getPath();
        Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
        if (BuildConfig.logEnabled) {
            Log.i("DebugLog", imagePath);
        }
        UserInfoViewModel viewModel = activity.getViewModel();
        s_2<Boolean> loading = viewModel.loading;
        // The flag is reset right after the launch, so it covers only starting the upload, not its
        // run.
        loading.i(Boolean.TRUE);
        // cancel a still running upload before starting the new one
        d1_2 previousJob = viewModel.avatarJob;
        if (previousJob != null) {
            previousJob.c(null);
        }
        viewModel.avatarJob = n_2.w(ToastUtil.viewModelScope(viewModel), null, new AvatarUploadTask(viewModel, imagePath, null), 3);
        loading.i(Boolean.FALSE);
        // Picking counts as an unsaved edit before the upload returns.
        activity.hasUnsavedChanges = true;
    }

    @Override
    public final void onCancel() {
        // Cancelling only logs, and only when logging is on.
        if (BuildConfig.logEnabled) {
            Log.i("DebugLog", "取消选择图片");
        }
    }
}
