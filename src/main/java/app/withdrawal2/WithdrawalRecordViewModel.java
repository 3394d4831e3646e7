/*
 * Holds the LiveData that carries withdrawal record results as a UiResult of a UserWdBean list. It
 * also holds a public Job field that nothing in this class assigns.
 */
package app.withdrawal2;

import androidx.lifecycle.MutableLiveData;

import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.UserWdBean;

import kotlinx.coroutines.Job;

import java.util.List;

import base.BaseViewModel;

public final class WithdrawalRecordViewModel extends BaseViewModel {
    public Job job;
    public final MutableLiveData<UiResult<List<UserWdBean>>> resultLiveData = new MutableLiveData<>();

}
