package app.userinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.s_2;

import base.BaseViewModel;

import com.galmedex.gamebox.bean.AvatarBean;
import com.galmedex.gamebox.bean.UiResult;

import i6.m1_2;

/**
 * Holds the avatar and nickname results the activity observes, plus each request's job.
 */
public final class UserInfoViewModel extends BaseViewModel {
    @NonNull
    public final s_2<UiResult<AvatarBean>> avatarResult = new s_2<UiResult<AvatarBean>>();
    @NonNull
    public final s_2<UiResult<String>> nicknameResult = new s_2<UiResult<String>>();
    @Nullable
    public m1_2 avatarJob;
    @Nullable
    public m1_2 nicknameJob;
}
