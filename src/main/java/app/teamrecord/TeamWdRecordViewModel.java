/*
 * Holds state for the team record screen: a coroutine Job handle and a LiveData that carries each
 * list result to observers.
 */
package app.teamrecord;

import androidx.lifecycle.MutableLiveData;

import com.galmedex.gamebox.bean.TeamWdBean;
import com.galmedex.gamebox.bean.UiResult;

import kotlinx.coroutines.Job;

import java.util.List;

import base.BaseViewModel;

/**
 * 团队提现记录
 */
public final class TeamWdRecordViewModel extends BaseViewModel {
    //任务
    public Job job;

    public final MutableLiveData<UiResult<List<TeamWdBean>>> resultLiveData = new MutableLiveData<>();
}
