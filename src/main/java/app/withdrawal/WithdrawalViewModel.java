package app.withdrawal;

import androidx.lifecycle.s_2;

import com.galmedex.gamebox.bean.AppInfoBean;
import com.galmedex.gamebox.bean.UiResult;

import i6.m1_2;

import n4.BaseViewModel;

/**
 * Holds the result streams and jobs for the withdrawal screen. appInfoResult and balanceResult
 * both carry AppInfoBean results.
 */
public final class WithdrawalViewModel extends BaseViewModel{

   public m1_2 submitJob;

    public final s_2<UiResult<String>> submitResult = new s_2();


   public AppInfoBean appInfo;
    public m1_2 balanceJob;
    public final s_2<UiResult<AppInfoBean>> appInfoResult = new s_2();

    public final s_2<UiResult<AppInfoBean>> balanceResult = new s_2();

    public m1_2 loadJob;


}
