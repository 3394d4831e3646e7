package app.withdrawal;

import androidx.lifecycle.MutableLiveData;

import com.galmedex.gamebox.bean.AppInfoBean;
import com.galmedex.gamebox.bean.UiResult;

import kotlinx.coroutines.Job;

import base.BaseViewModel;

/**
 * Holds the result streams and jobs for the withdrawal screen. appInfoResult and dyInfoResult
 * both carry AppInfoBean results.
 */
public final class WithdrawalViewModel extends BaseViewModel{

   public Job submitJob;

    public final MutableLiveData<UiResult<String>> submitResult = new MutableLiveData<>();


   public AppInfoBean appInfo;
    public Job dyInfoJob;
    public final MutableLiveData<UiResult<AppInfoBean>> appInfoResult = new MutableLiveData<>();

    public final MutableLiveData<UiResult<AppInfoBean>> dyInfoResult = new MutableLiveData<>();

    public Job appInfoJob;

    /** True while a withdrawal request runs. */
    public final MutableLiveData<Boolean> submitting = new MutableLiveData<>();


}
