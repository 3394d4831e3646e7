package income;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import com.galmedex.gamebox.bean.CoinRecordBean;
import com.galmedex.gamebox.bean.UiResult;

import java.util.List;

import kotlinx.coroutines.Job;

/** Income records of one app, a page at a time, and the job that loads the current page. */
public final class IncomeViewModel extends BaseViewModel {
    public final MutableLiveData<UiResult<List<CoinRecordBean>>> incomeResult = new MutableLiveData<>();
    public Job loadJob;
}
