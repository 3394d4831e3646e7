/*
 * Shows the team withdrawal records in a paged refresh layout. The result LiveData is handled by a
 * RecordResultHandler, wrapped in ObserverWrapper, that is handed this activity, so page,
 * smartLayout and adapter are public. loadData runs a TeamWdListCoroutine for the current page in
 * the view model's scope.
 */
package com.galmedex.gamebox.team.record

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.teamrecord.RecordResultHandler
import app.teamrecord.TeamWdListCoroutine
import app.teamrecord.TeamWdRecordAdapter
import app.teamrecord.TeamWdRecordViewModel
import base.BaseActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import databinding.TeamWdRecordBinding
import kotlinx.coroutines.launch
import livedata.ObserverWrapper

/**
 * 团队提现记录, 20 a page.
 */
class TeamWdRecordActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    /** The next page to load; RecordResultHandler moves it on after each page. */
    @JvmField
    var page = 1

    /**
     * Assigned in init before the listeners and the result observer are registered.
     */
    lateinit var smartLayout: SmartRefreshLayout

    @JvmField
    val adapter: Lazy<TeamWdRecordAdapter> = lazy { TeamWdRecordAdapter() }

    private val viewModel: TeamWdRecordViewModel by viewModels()

    override fun createBinding(): ViewBinding = TeamWdRecordBinding.inflate(layoutInflater)

    override fun getBinding(): TeamWdRecordBinding = super.getBinding() as TeamWdRecordBinding

    override fun init() {
        setupToolbar("提现记录", getBinding().bar.title, getBinding().bar.toolbar, 1)
        getBinding().recordList.adapter = adapter.value
        smartLayout = getBinding().smartLayout
        smartLayout.setOnRefreshListener(this)
        smartLayout.setOnLoadMoreListener(this)
        viewModel.resultLiveData.observe(this, ObserverWrapper(RecordResultHandler(this), 0))
        loadData()
    }

    private fun loadData() {
        val model = viewModel
        // A running load is cancelled, so only the latest request posts its page.
        model.job?.cancel()
        // Invoking the TeamWdListCoroutine runs the request. page is copied when the coroutine is
        // built, so a later change does not alter this request.
        model.job = model.viewModelScope.launch { TeamWdListCoroutine(page, model)() }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset before loadData, so the request asks for page 1.
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }
}
