/*
 * Lets the user pick one of the offered amounts and submit a team withdrawal to the first bound
 * account. TeamViewModel supplies the balance with its amount list, plus the withdrawal result;
 * AccountViewModel supplies the accounts. selectedMoney comes from the adapter's callback and is
 * cleared whenever the amounts reload, while accountId follows the latest account list. Both the
 * account list and the balance are fetched again in onResume.
 */
package com.galmedex.gamebox.team.withdrawal

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.bind.ClickHandler
import app.viewmodel2.AccountViewModel
import app.withdrawal.WithdrawalAdapter
import base.BaseActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bind.BindActivity
import databinding.ActivityTeamWithdrawalBinding
import team.TeamViewModel
import util.ToastUtil

/**
 * 团队提现: the team balance to the bound Alipay account.
 */
class TeamWithdrawalActivity : BaseActivity() {

    /** The bound account's id; empty while none is bound. */
    var accountId = ""

    /** The chosen amount; empty while none is chosen. */
    private var selectedMoney = ""

    private val teamViewModel: TeamViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()
    /**
     * The callback receives the amount of the tapped row and keeps it for submit.
     */
    private val adapter = WithdrawalAdapter { selectedMoney = it }

    override fun createBinding(): ViewBinding = ActivityTeamWithdrawalBinding.inflate(layoutInflater)

    override fun getBinding(): ActivityTeamWithdrawalBinding = super.getBinding() as ActivityTeamWithdrawalBinding

    override fun init() {
        setupToolbar("团队提现", getBinding().bar.title, getBinding().bar.toolbar, 1)
        getBinding().recyclerView.adapter = adapter
        teamViewModel.balanceLiveData.observe(this, Observer { result ->
            result.success?.let {
                getBinding().tvMoney.text = it.userbalance.money
                getBinding().tvTotalWithdrawal.text = "累计提现：" + it.userbalance.totalwd
                // New amounts drop the old choice.
                adapter.items.clear()
                adapter.items.addAll(it.menkan)
                // The adapter's highlight is reset as well, so the list never shows a choice that
                // selectedMoney no longer holds.
                adapter.selectedPosition = RecyclerView.NO_POSITION
                selectedMoney = ""
                adapter.notifyDataSetChanged()
            }
            result.errorObj?.let { ToastUtil.show(this, it.msg) }
        })
        accountViewModel.accountList.observe(this, Observer { result ->
            result.success?.let {
                // Only the first account is used.
                val account = it.firstOrNull()
                // An empty list or a null id leaves accountId empty, which makes submit ask for a
                // bound account.
                accountId = account?.id?.toString() ?: ""
                // With no account, the bind prompt replaces the account details.
                getBinding().emptyAccountView.visibility = if (account == null) View.VISIBLE else View.GONE
                getBinding().accountLayout.visibility = if (account == null) View.GONE else View.VISIBLE
                getBinding().tvAccountName.text = account?.account_name ?: ""
                getBinding().tvAccountNumber.text = account?.account_number ?: ""
            }
            result.errorObj?.let { ToastUtil.show(this, it.msg) }
        })
        teamViewModel.withdrawalLiveData.observe(this, Observer { result ->
            result.success?.let {
                ToastUtil.show(this, getString(R.string.submit))
                // Reloading the balance also clears the chosen amount, through the balance
                // observer above.
                teamViewModel.getTeamBalance()
            }
            result.errorObj?.let { ToastUtil.show(this, it.msg) }
        })
        // Only teamViewModel's loading drives the dialog; the account requests do not show it.
        teamViewModel.loading.observe(this, Observer { if (it) loadingDialog.show() else loadingDialog.dismiss() })
        getBinding().btnChange.setOnClickListener(ClickHandler(5, this))
        getBinding().emptyAccountView.setOnClickListener {
            startActivity(Intent(this, BindActivity::class.java).putExtra("key_type", 1).putExtra("key_account_id", ""))
        }
        getBinding().btnSubmit.setOnClickListener {
            // The amount is checked before the account, so with neither set only the amount prompt
            // appears.
            when {
                selectedMoney.isEmpty() -> ToastUtil.show(this, "请选择提现金额")
                accountId.isEmpty() -> ToastUtil.show(this, "请先绑定支付宝账号")
                else -> teamViewModel.withdrawal(accountId, selectedMoney)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also after BindActivity, so a changed account shows.
        accountViewModel.getAccountList()
        // The balance is fetched here rather than in init, so the first load happens on the first
        // resume.
        teamViewModel.getTeamBalance()
    }
}
