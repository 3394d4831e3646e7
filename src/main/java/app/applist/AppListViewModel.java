package app.applist;

import androidx.lifecycle.s_2;

import base.BaseViewModel;

import com.galmedex.gamebox.bean.AppBean;
import com.galmedex.gamebox.bean.UiResult;

import coroutinesupport.CoroutineJob;

import java.util.List;

public final class AppListViewModel extends BaseViewModel {

    /**
     * Each UiResult posted here may carry a success list, an error, or both.
     */
    public final s_2<UiResult<List<AppBean>>> apps = new s_2<>();

    public CoroutineJob loadJob;
}
