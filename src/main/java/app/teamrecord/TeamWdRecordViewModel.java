package app.teamrecord;

import androidx.lifecycle.s_2;

import com.galmedex.gamebox.bean.TeamWdBean;
import com.galmedex.gamebox.bean.UiResult;

import coroutines.Job;

import java.util.List;

import base.BaseViewModel;

/**
 * 团队提现记录
 */
public final class TeamWdRecordViewModel extends BaseViewModel {
    //任务
    public Job job;

    /**
     * Carries a UiResult whose success payload is the list of withdrawal records.
     */
    public final s_2<UiResult<List<TeamWdBean>>> resultLiveData = new s_2<>();
}
