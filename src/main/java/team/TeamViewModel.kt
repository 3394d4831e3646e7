/*
 * Loads the team balance and sends team withdrawals inside viewModelScope, and publishes each
 * outcome through LiveData as a UiResult that holds either the data or the error object.
 * getTeamBalance cancels any earlier balance request, so only the newest one writes its result.
 * withdrawal ignores calls while an earlier withdrawal is still active and hands the work to
 * WithdrawalTeamCoroutine, which writes withdrawalLiveData and clears the inherited loading flag.
 */
package team

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import config.BuildConfig
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.TeamBalanceBean
import com.galmedex.gamebox.bean.UiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import base.BaseViewModel
import z4.AnswerRepository

/**
团队
 */
class TeamViewModel: BaseViewModel() {

    /**
     * Holds the latest balance request so that the next call can cancel it.
     */
    private var balanceJob: Job? = null
    /**
     * withdrawal reads this to drop calls while one is running; it is null before the first call.
     */
    private var withdrawalJob: Job? = null

    val balanceLiveData: MutableLiveData<UiResult<TeamBalanceBean>> = MutableLiveData()
    val withdrawalLiveData: MutableLiveData<UiResult<String>> = MutableLiveData()

    fun getTeamBalance() {
        // Cancelling first stops a slower, older response from overwriting a newer one in
        // balanceLiveData.
        balanceJob?.cancel()
        balanceJob = viewModelScope.launch {
            val result = AnswerRepository.getTeamAmount()
            when(result){
                is NewResult.Success -> {
                    // Setting value directly is allowed here because viewModelScope runs on the
                    // main thread.
                    balanceLiveData.value = UiResult(success = result.data)
                }
                is NewResult.Error -> {
                    // apply returns the same error result, so error is just result.
                    val error = result.apply {
                        balanceLiveData.value = UiResult(errorObj = this.errorObj)
                    }
                    // Logging depends on the build flag, but observers get the error either way.
                    if (BuildConfig.loggingEnabled) Log.e("HttpLoggingInterceptor", "request team balance error", error.errorObj.exception)
                }
            }
        }
    }

    /**
     * Withdraws money to the account accountId. loading is true until the request ends, and a
     * call while one is running sends nothing.
     */
    fun withdrawal(accountId: String, money: String) {
        // isActive is false for a null, completed or cancelled job, so a new call goes through
        // only after the previous withdrawal has ended.
        if (withdrawalJob?.isActive == true) return
        loading.value = true
        withdrawalJob = viewModelScope.launch {
            // Builds the coroutine object and calls its suspend invoke operator right away.
            WithdrawalTeamCoroutine(accountId, money, this@TeamViewModel)()
        }
    }

}
