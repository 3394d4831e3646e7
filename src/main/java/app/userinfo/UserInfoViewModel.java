/*
 * Holds the user-info screen's save state: typed LiveData holders for avatar and save results, and
 * one Job per kind of request. A new request cancels only the previous one of its kind, so an
 * avatar upload and a profile save can run together.
 */
package app.userinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;

import com.galmedex.gamebox.bean.AvatarBean;
import com.galmedex.gamebox.bean.ModifyUserInfo;
import com.galmedex.gamebox.bean.UiResult;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class UserInfoViewModel extends BaseViewModel {
    @NonNull
    public final MutableLiveData<UiResult<AvatarBean>> avatarResult = new MutableLiveData<UiResult<AvatarBean>>();
    @NonNull
    public final MutableLiveData<UiResult<String>> nicknameResult = new MutableLiveData<UiResult<String>>();
    @Nullable
    public Job avatarJob;
    @Nullable
    public Job nicknameJob;

    /**
     * Shows loading and saves the nickname and avatar; a save still running is cancelled first.
     */
    public final void modifyUserInfo(ModifyUserInfo info) {
        // setValue must run on the main thread; the loading flag is shared with avatar uploads
        // started by ImagePickCallback.
        loading.setValue(true);
        if (nicknameJob != null) {
            nicknameJob.cancel(null);
        }
        // SaveUserInfoCoroutine runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        nicknameJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SaveUserInfoCoroutine(info, this).run(continuation));
    }
}
