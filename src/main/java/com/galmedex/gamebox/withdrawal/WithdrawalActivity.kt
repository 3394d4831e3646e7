/*
 * Reads which app to withdraw from out of the intent, shows the selectable coin amounts, and hooks
 * six LiveData streams to observers built with this activity, so they work through its public
 * fields and views. Loading starts in two places: WithdrawalViewModel fetches the app's ratio
 * settings, picking the call by platform type, and AppBalanceViewModel fetches the balance. The
 * account list is fetched in onResume, so each return to the screen refreshes it.
 */
package com.galmedex.gamebox.withdrawal

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.bind.ClickHandler as BindClickHandler
import app.click.ClickHandler
import app.viewmodel2.AccountViewModel
import app.viewmodel2.AppBalanceViewModel
import app.withdrawal.AccountInfoObserver
import app.withdrawal.BalanceObserver
import app.withdrawal.CoinAdapter
import app.withdrawal.CoinRatioHintObserver
import app.withdrawal.CoinRatioObserver
import app.withdrawal.LoadingObserver
import app.withdrawal.SubmitResultObserver
import app.withdrawal.WithdrawalViewModel
import app.withdrawal.getAppInfoCoroutine
import app.withdrawal.getDyInfoCoroutine
import base.BaseActivity
import kotlinx.coroutines.launch
import livedata.ObserverWrapper
import r4.ActivityWithdrawalBinding

/**
 * 提现: one app's coins (app_mark, app_name, key_platform_type) to the bound Alipay account.
 */
class WithdrawalActivity : BaseActivity() {

    @JvmField
    var appMark = ""

    @JvmField
    var appName = ""

    @JvmField
    var platformType = ""

    /** The chosen amount (wdcoin); empty while none is chosen. */
    @JvmField
    var selectedCoins = ""

    /** The bound account's id; empty while none is bound. */
    @JvmField
    var accountId = ""

    /**
     * Built on the first read of value, which init does when it sets the list adapter; each pick
     * in the adapter overwrites selectedCoins, so the field holds the latest choice.
     */
    @JvmField
    val adapter: Lazy<CoinAdapter> = lazy { CoinAdapter { selectedCoins = it } }

    /** The coin balance and amounts of the app. */
    @JvmField
    val balanceViewModel: Lazy<AppBalanceViewModel> = viewModels()

    private val accountListViewModel: AccountViewModel by viewModels()

    val withdrawalViewModel: WithdrawalViewModel by viewModels()

    override fun createBinding(): ViewBinding = ActivityWithdrawalBinding.inflate(layoutInflater)

    override fun getBinding(): ActivityWithdrawalBinding = super.getBinding() as ActivityWithdrawalBinding

    override fun init() {
        setupToolbar("提现", getBinding().bar.title, getBinding().bar.toolbar, 1)
        // A missing extra becomes an empty string, so none of these fields is ever null.
        appMark = intent.getStringExtra("app_mark") ?: ""
        appName = intent.getStringExtra("app_name") ?: ""
        platformType = intent.getStringExtra("key_platform_type") ?: ""
        getBinding().recyclerView.adapter = adapter.value
        // Each observer is wrapped with the same 0 argument and tied to this activity's lifecycle,
        // so LiveData stops calling it once the screen is destroyed.
        accountListViewModel.accountList.observe(this, ObserverWrapper(AccountInfoObserver(this), 0))
        balanceViewModel.value.balance.observe(this, ObserverWrapper(BalanceObserver(this), 0))
        withdrawalViewModel.appInfoResult.observe(this, ObserverWrapper(CoinRatioObserver(this), 0))
        withdrawalViewModel.dyInfoResult.observe(this, ObserverWrapper(CoinRatioHintObserver(this), 0))
        withdrawalViewModel.submitting.observe(this, ObserverWrapper(LoadingObserver(this), 0))
        withdrawalViewModel.submitResult.observe(this, ObserverWrapper(SubmitResultObserver(this), 0))
        getBinding().emptyAccountView.setOnClickListener(BindClickHandler(7, this))
        getBinding().btnSubmit.setOnClickListener(ClickHandler(5, this))
        // The withdrawal settings (rule, status, time window) of a mini game come from dyInfo.
        val model = withdrawalViewModel
        // Only the exact value "dymini" takes the dyInfo path; any other platform type, an empty
        // one included, loads appInfo.
        if (platformType == "dymini") {
            // The job runs in the view model's scope, so it survives a configuration change of
            // this activity and is cancelled when the model is cleared.
            model.dyInfoJob = model.viewModelScope.launch { model.getDyInfoCoroutine(appMark) }
        } else {
            model.appInfoJob = model.viewModelScope.launch { model.getAppInfoCoroutine(appMark) }
        }
        balanceViewModel.value.getAppBalance(appMark)
    }

    override fun onResume() {
        super.onResume()
        // Also after BindActivity, so a newly bound account shows.
        accountListViewModel.getAccountList()
    }
}
