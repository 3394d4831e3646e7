package app.register;

import androidx.lifecycle.s_2;

import base.BaseViewModel;

import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.Userinfo;

import i6.m1_2;

// 注册页 ViewModel，持有注册结果和协程任务引用。
public final class RegisterViewModel extends BaseViewModel {
    public final s_2<UiResult<Userinfo>> resultLiveData;
    public m1_2 repository;
    public RegisterViewModel() {
        super();
        resultLiveData = new s_2<>();
    }
}
