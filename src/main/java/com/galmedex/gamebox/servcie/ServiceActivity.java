/*
 * Shows a service list with pull-to-refresh and load-more. A lazily created ServiceViewModel, kept
 * in the activity's ViewModelStore through this package's providers, holds a coroutine Job.
 * refreshData cancels any running Job and launches a new fetch in the view model's scope. init
 * binds the toolbar, observes the view model's data, attaches the adapter, registers this activity
 * for both gestures and starts the first fetch. Both gestures call refreshData, so each one
 * restarts the same fetch.
 */
package com.galmedex.gamebox.servcie;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.servicelist.GetServiceListCoroutine;
import app.servicelist.ServiceListAdapter;
import app.servicelist.ServiceListHandler;
import app.servicelist.ServiceViewModel;

import base.BaseActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmedex.gamebox.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import databinding.EmptyViewBinding;
import databinding.ServiceBinding;
import databinding.TitleBarBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import livedata.ObserverWrapper;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ServiceActivity extends BaseActivity
                implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Assigned in init and null until then, so the listener callbacks only arrive after it is set.
     */
    public SmartRefreshLayout smartLayout;
    /**
     * Resolved on first getValue through the store, factory and extras providers; building the
     * lazy does not touch the store.
     */
    public final ViewModelLazy viewModel;
    public final Lazy adapter;

    public ServiceActivity() {

        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ServiceViewModel.class),
                new ServiceStoreProvider(this),
                new ServiceFactoryProvider(this),
                new ServiceExtrasProvider(this)
            );
        // Local Function0 building the list adapter with a ClipboardCopyAction bound to this
        // activity; LazyKt.lazy calls it at most once and caches the result.
        final class AdapterFactory extends Lambda implements Function0 {
            public AdapterFactory() {
                super(0);
            }
            @Override
            public final Object invoke() {
                return new ServiceListAdapter(
                        new ClipboardCopyAction(ServiceActivity.this)
                );
            }
        }
        this.adapter = LazyKt.lazy(new AdapterFactory());
    }

    /**
     * Resolves the four required children in layout order and throws on the first one that is
     * absent.
     */
    @Override
    public final ViewBinding createBinding() {

        final View view = this.getLayoutInflater()
                            .inflate(R.layout.activity_service, null, false);
        // id always holds the view checked last, so the exception below names the first view that
        // came back null.
        int id = R.id.bar;
        final View barView = ViewBindings.findChildViewById(view, R.id.bar);

        if (barView != null)
        {
            // The bar and the empty view are included layouts, each bound through its own
            // generated binding.
            final TitleBarBinding bar = TitleBarBinding.bind(barView);
            id = R.id.empty;

            final View empty = ViewBindings.findChildViewById(view, R.id.empty);
            if (empty != null)
            {
                final EmptyViewBinding emptyBinding
                        = EmptyViewBinding.bind(empty);
                id = R.id.recycler_view;
                final RecyclerView recyclerView
                    = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null)
                {
                    id = R.id.smart_layout;
                    final SmartRefreshLayout refreshLayout
                        = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.smart_layout);
                    if (refreshLayout != null)
                    {
                        // Reached only when all four lookups succeed; the root cast requires the
                        // layout root to be a LinearLayoutCompat.
                        return new ServiceBinding(
                                (LinearLayoutCompat) view, bar,
                                emptyBinding, recyclerView, refreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * refreshData runs last, after the observer and adapter are in place, so the first load starts
     * as soon as the screen opens.
     */
    @Override
    public final void init() {
        TextView titleView = ((ServiceBinding)getBinding())
                .bar.title;
        Toolbar toolbar = ((ServiceBinding)getBinding())
                .bar.toolbar;
        setupToolbar("客服", titleView, toolbar, 1);
        ((ServiceViewModel)viewModel.getValue())
            .data.observe(this, new ObserverWrapper(new ServiceListHandler(this), 4));
        ((ServiceBinding)getBinding()).recyclerView
            .setAdapter((ServiceListAdapter)adapter.getValue());

        // Kept in a field as well as in the binding; only this assignment writes it.
        smartLayout = ((ServiceBinding)getBinding()).smartLayout;

        // this activity listens for both pull-to-refresh and load-more
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        refreshData();
    }

    /**
     * Restarts the service-list fetch; called once from init and again on every refresh or
     * load-more gesture.
     */
    public final void refreshData() {
        ServiceViewModel serviceViewModel
                = (ServiceViewModel)viewModel.getValue();
        // This is the Job from the previous call, or null on the first call. Cancelling it means
        // only the newest fetch keeps running, so two gestures in quick succession do not leave
        // overlapping fetches.
        Job job = serviceViewModel.job;
        if (job != null)
        {
            job.cancel(null);
        }
        // Launched in the view model's viewModelScope, so the fetch is cancelled when the view
        // model is cleared; the new Job is stored so the next call can cancel it.
        serviceViewModel.job = BuildersKt.launch(
                ViewModelKt.getViewModelScope(serviceViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new GetServiceListCoroutine(serviceViewModel).invoke(continuation));
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts the fetch through refreshData, cancelling any fetch still in
        // flight.
        refreshData();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Handled exactly like onRefresh: the same fetch is restarted through refreshData.
        refreshData();
    }
}
