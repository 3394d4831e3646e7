package played;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.UserBalanceBean;

import java.util.List;

import kotlinx.coroutines.Job;

/** The user's played apps with their balances, a page at a time, and the job that loads a page. */
public final class PlayedAppViewModel extends BaseViewModel {
    public final MutableLiveData<UiResult<List<UserBalanceBean>>> balanceData = new MutableLiveData<>();
    public Job job;
}
