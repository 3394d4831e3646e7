/*
 * Holds the register result LiveData and starts registration as a coroutine in the ViewModel
 * scope, so the work is cancelled when the ViewModel is cleared.
 */
package app.register;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;

import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.Userinfo;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// 注册页 ViewModel，持有注册结果和协程任务引用。
public final class RegisterViewModel extends BaseViewModel {
    public final MutableLiveData<UiResult<Userinfo>> resultLiveData;
    /**
     * Last launched register job, kept so a new call can cancel the one before it.
     */
    public Job registerJob;
    public RegisterViewModel() {
        super();
        resultLiveData = new MutableLiveData<>();
    }

    // 显示加载并提交注册；仍在进行的注册先取消。
    public final void register(String mobile, String password, String code, String invite) {
        // loading comes from BaseViewModel; setValue is used before the launch, so register must
        // be called on the main thread.
        loading.setValue(true);
        if (registerJob != null) {
            registerJob.cancel(null);
        }
        registerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> RegisterCoroutineKt.RegisterCoroutine(mobile, password, code, invite, this, continuation));
    }
}
