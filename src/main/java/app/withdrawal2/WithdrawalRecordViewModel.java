package app.withdrawal2;

import androidx.lifecycle.s_2;

import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.UserWdBean;

import i6.m1_2;

import java.util.List;

import base.BaseViewModel;

public final class WithdrawalRecordViewModel extends BaseViewModel {
    public m1_2 job;
    /**
     * Each emitted UiResult carries either a list of withdrawal records or an error object.
     */
    public final s_2<UiResult<List<UserWdBean>>> resultLiveData = new s_2<>();

}
