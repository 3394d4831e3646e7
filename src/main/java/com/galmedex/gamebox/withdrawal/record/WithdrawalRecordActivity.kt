/*
 * Shows one app's withdrawal records in a refreshable, paged list. Every load goes through
 * loadData, which cancels the previous job and launches AppWdListCoroutine in the view model's
 * scope with the current pageNum. Results come back through resultLiveData to
 * WithdrawalRecordCallback, which is built with this activity. A refresh resets pageNum to 1
 * first, while load more sends it unchanged.
 */
package com.galmedex.gamebox.withdrawal.record

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.withdrawal2.AppWdListCoroutine
import app.withdrawal2.WithdrawalRecordAdapter
import app.withdrawal2.WithdrawalRecordCallback
import app.withdrawal2.WithdrawalRecordViewModel
import base.BaseActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import databinding.WithdrawalRecordBinding
import kotlinx.coroutines.launch
import livedata.ObserverWrapper

/**
 * 提现记录: the withdrawals of one app (app_mark, key_platform_type), 20 a page.
 */
class WithdrawalRecordActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    /** The next page to load; WithdrawalRecordCallback moves it on after each page. */
    @JvmField
    var pageNum = 1

    /**
     * lateinit: assigned in init, so reading it before then throws.
     */
    lateinit var smartLayout: SmartRefreshLayout

    @JvmField
    val adapter: Lazy<WithdrawalRecordAdapter> = lazy { WithdrawalRecordAdapter() }

    private val viewModel: WithdrawalRecordViewModel by viewModels()

    /**
     * Filled from the intent in init, empty when an extra is missing, and sent as is with every
     * page request.
     */
    private var appMark = ""
    private var platform = ""

    override fun createBinding(): ViewBinding = WithdrawalRecordBinding.inflate(layoutInflater)

    override fun getBinding(): WithdrawalRecordBinding = super.getBinding() as WithdrawalRecordBinding

    override fun init() {
        setupToolbar("提现记录", getBinding().bar.title, getBinding().bar.toolbar, 1)
        appMark = intent.getStringExtra("app_mark") ?: ""
        platform = intent.getStringExtra("key_platform_type") ?: ""
        getBinding().recyclerView.adapter = adapter.value
        smartLayout = getBinding().smartLayout
        smartLayout.setOnRefreshListener(this)
        smartLayout.setOnLoadMoreListener(this)
        viewModel.resultLiveData.observe(this, ObserverWrapper(WithdrawalRecordCallback(this), 0))
        loadData()
    }

    private fun loadData() {
        val model = viewModel
        // A running load is cancelled, so only the latest request posts its page.
        model.job?.cancel()
        // pageNum, appMark and platform are read as the coroutine builds its request; for example,
        // right after a refresh it asks for page 1 of this app.
        model.job = model.viewModelScope.launch { AppWdListCoroutine(pageNum, appMark, platform, model).invoke() }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to 1 makes a refresh request the first page again; onLoadMore leaves pageNum
        // as the callback last set it.
        pageNum = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }
}
