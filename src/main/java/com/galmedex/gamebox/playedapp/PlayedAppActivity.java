/*
 * Shows a paged, pull-to-refresh list of balance rows. init sets up the toolbar, reads the list
 * type from the intent, observes the view model's balanceData, attaches the lazily made
 * BalanceAdapter and registers this activity for refresh and load-more before loading once.
 * Refresh resets page to 1 and reloads; load-more reloads with page as it stands. Each load
 * cancels the previous view model job and launches LoadBalanceCoroutine for the captured page.
 */
package com.galmedex.gamebox.playedapp;

import kotlin.LazyKt;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import played.BalanceAdapter;
import played.BalanceChangeHandler;
import played.LoadBalanceCoroutine;
import played.PlayedAppViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmedex.gamebox.R;

import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import base.BaseActivity;

import kotlin.Lazy;

import databinding.EmptyViewBinding;
import databinding.LayoutRecyclerViewBinding;
import databinding.TitleBarBinding;

import livedata.ObserverWrapper;

/**
 * 已玩应用
 */
public final class PlayedAppActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Providers are called on the first getValue; later reads return the same PlayedAppViewModel
     * from this activity's store.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlayedAppViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Made on first read, which init triggers when attaching it; its BalanceClickHandler holds
     * this activity and reads type on each click.
     */
    public final Lazy adapter = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BalanceAdapter(new BalanceClickHandler(PlayedAppActivity.this));
        }
    });
    /**
     * Selects where a row tap leads: 1, the default, opens the income screen and anything else
     * opens withdrawal records; init overwrites it from key_type.
     */
    public int type = 1;

    /**
     * Page passed to the next load; starts at 1 and is set back to 1 on refresh.
     */
    public int page = 1;

    /**
     * Null until init runs, then the layout this activity listens to.
     */
    public SmartRefreshLayout smartLayout;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.layout_recycler_view, null, false);
        // id tracks the view being checked, so the exception names the first one missing; bar and
        // empty are wrapped in their own nested bindings.
        int id = R.id.bar;
        View barView = ViewBindings.findChildViewById(view, R.id.bar);
        if (barView != null) {
            TitleBarBinding titleBarBinding = TitleBarBinding.bind(barView);
            id = R.id.empty;
            View emptyView = ViewBindings.findChildViewById(view, R.id.empty);
            if (emptyView != null) {
                EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(emptyView);
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.smart_layout;
                    SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, R.id.smart_layout);
                    if (smartRefreshLayout != null) {
                        return new LayoutRecyclerViewBinding((LinearLayoutCompat) view, titleBarBinding, emptyViewBinding, recyclerView, smartRefreshLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void init() {
        TextView textView = ((LayoutRecyclerViewBinding) getBinding()).bar.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.bar.title");
        Toolbar toolbar = ((LayoutRecyclerViewBinding) getBinding()).bar.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.bar.toolbar");
        setupToolbar("应用", textView, toolbar, 1);
        // A missing key_type leaves type at 1.
        this.type = getIntent().getIntExtra("key_type", 1);
        ((PlayedAppViewModel) this.viewModel.getValue()).balanceData.observe(this, new ObserverWrapper(new BalanceChangeHandler(this), 3));
        ((LayoutRecyclerViewBinding) getBinding()).recyclerView.setAdapter((BalanceAdapter) this.adapter.getValue());
        SmartRefreshLayout smartRefreshLayout = ((LayoutRecyclerViewBinding) getBinding()).smartLayout;
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "binding.smartLayout");
        this.smartLayout = smartRefreshLayout;
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        loadData();
    }

    public final void loadData() {
        PlayedAppViewModel viewModel = (PlayedAppViewModel) this.viewModel.getValue();
        // Copied to a local so the coroutine uses the value at this call, even if a refresh
        // changes the field while it runs.
        int page = this.page;
        // Cancel a running request before loading the page again
        Job job = viewModel.job;
        // Cancelling first means a refresh during a slow load cancels the older request instead of
        // leaving it to finish alongside the new one.
        if (job != null) {
            job.cancel(null);
        }
        viewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadBalanceCoroutine(page, viewModel).invoke(continuation));
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Reloads with page unchanged; unlike onRefresh, it does not reset it.
        loadData();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Reset before loadData so the reload asks for page 1.
        this.page = 1;
        loadData();
    }
}
