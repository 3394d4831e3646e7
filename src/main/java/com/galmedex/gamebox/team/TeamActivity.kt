/*
 * Shows the team balance and a paged list of invitees inside a refresh layout. TeamViewModel's
 * balance fills the three money labels. TeamBelowViewModel's pages go through showBelowList, which
 * ends the layout's refresh or load-more state, merges the rows into the adapter and advances
 * page. page is the state that onRefresh, onLoadMore and showBelowList share.
 */
package com.galmedex.gamebox.team

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.galmedex.gamebox.bean.BelowBean
import com.galmedex.gamebox.bean.UiResult
import com.galmedex.gamebox.promotion.PromotionCodeActivity
import com.galmedex.gamebox.team.record.TeamWdRecordActivity
import com.galmedex.gamebox.team.withdrawal.TeamWithdrawalActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import databinding.ActivityTeamBinding
import team.TeamViewModel
import team.below.BelowAdapter
import team.below.TeamBelowViewModel
import util.ToastUtil

/**
 * 我的团队: the team balance, the entries to team withdrawal, its records and the promotion code,
 * and the invitees, 20 a page.
 */
class TeamActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    private val teamViewModel: TeamViewModel by viewModels()
    private val belowViewModel: TeamBelowViewModel by viewModels()
    /**
     * Its items list is the only store of loaded invitees; showBelowList changes it directly and
     * then notifies the adapter.
     */
    private val adapter = BelowAdapter()

    /** The next page of invitees to load. */
    private var page = 1

    override fun createBinding(): ViewBinding = ActivityTeamBinding.inflate(layoutInflater)

    override fun getBinding(): ActivityTeamBinding = super.getBinding() as ActivityTeamBinding

    override fun init() {
        setupToolbar("我的团队", getBinding().bar.title, getBinding().bar.toolbar, 1)
        getBinding().recyclerView.adapter = adapter
        getBinding().smartLayout.setOnRefreshListener(this)
        getBinding().smartLayout.setOnLoadMoreListener(this)
        // An error is shown as a toast; the labels change only when success is set.
        teamViewModel.balanceLiveData.observe(this, Observer { result ->
            result.success?.let {
                getBinding().tvMoney.text = it.userbalance.money
                getBinding().tvTotalMoney.text = "累计收益：" + it.userbalance.totalmoney
                getBinding().tvTotalWithdrawal.text = "累计提现：" + it.userbalance.totalwd
            }
            result.errorObj?.let { ToastUtil.show(this, it.msg) }
        })
        belowViewModel.belowListLiveData.observe(this, Observer { showBelowList(it) })
        getBinding().btnWithdrawal.setOnClickListener { startActivity(Intent(this, TeamWithdrawalActivity::class.java)) }
        getBinding().btnRecord.setOnClickListener { startActivity(Intent(this, TeamWdRecordActivity::class.java)) }
        getBinding().btnPromotion.setOnClickListener { startActivity(Intent(this, PromotionCodeActivity::class.java)) }
        belowViewModel.getBelowList(page)
    }

    override fun onResume() {
        super.onResume()
        // Also after a team withdrawal, whose amount leaves the balance.
        teamViewModel.getTeamBalance()
    }

    /** Page 1 replaces the invitees and later pages append; a short page ends the loading. */
    private fun showBelowList(result: UiResult<List<BelowBean>>) {
        val layout = getBinding().smartLayout
        val list = result.success
        // Worked example: a load-more that returns 12 rows (fewer than 20) ends paging with no
        // more data, 20 rows finish normally, and a null list finishes as failed. A refresh in
        // progress is finished with the same success flag below.
        if (layout.isLoading) {
            if (list != null && list.size < 20) layout.finishLoadMoreWithNoMoreData() else layout.finishLoadMore(list != null)
        }
        if (layout.state == RefreshState.Refreshing) layout.finishRefresh(list != null)
        if (list != null) {
            // page is incremented only afterwards, so here it still names the page this list
            // answers. At 1 the rows are replaced; otherwise they are appended, e.g. 20 held rows
            // plus 20 new ones notify an insert at 20..39.
            if (page == 1) {
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            } else {
                val start = adapter.items.size
                adapter.items.addAll(list)
                adapter.notifyItemRangeInserted(start, list.size)
            }
            // This runs only on success, so a failed load-more asks for the same page again.
            page++
        }
        result.errorObj?.let { ToastUtil.show(this, it.msg) }
        // The empty view shows whenever no invitees are held, including after a failed first load.
        getBinding().empty.root.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
        getBinding().recyclerView.visibility = if (adapter.items.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page before the request sends the answer down the replace branch of
        // showBelowList.
        page = 1
        belowViewModel.getBelowList(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page already points one past the last loaded page.
        belowViewModel.getBelowList(page)
    }
}
