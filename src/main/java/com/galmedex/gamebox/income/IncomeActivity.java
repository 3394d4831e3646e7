/*
 * Lists a user's income records page by page and shows the app balance. init decodes a
 * UserBalanceBean from the intent's JSON, takes the app mark, name and platform from it, and
 * attaches the lazily built IncomeAdapter. It also registers this activity as the pull-to-refresh
 * and load-more listener before the first load. loadIncome, used by init, onRefresh and
 * onLoadMore, runs a LoadIncomeBlock coroutine in the IncomeViewModel's scope, and onResume asks
 * AppBalanceViewModel for the balance of the current app mark. Results come back through
 * IncomeListCallback and BalanceCallback.
 */
package com.galmedex.gamebox.income;

import kotlin.LazyKt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import base.BaseActivity;

import click.ClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.UserBalanceBean;
import com.galmedex.gamebox.view.FreeTextView;

import databinding.EmptyViewBinding;
import databinding.IncomeBinding;
import databinding.TitleBarBinding;

import com.google.gson.Gson;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import income.BalanceCallback;
import income.IncomeAdapter;
import income.IncomeListCallback;
import income.IncomeViewModel;
import income.LoadIncomeBlock;

import livedata.ObserverWrapper;

import kotlin.Lazy;

import app.viewmodel2.AppBalanceViewModel;

public final class IncomeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The page number loadIncome sends; onRefresh sets it back to 1.
     */
    public int page = 1;
    /**
     * AdapterFactory builds the adapter only on the first getValue, which init triggers when it
     * attaches the list.
     */
    public final Lazy adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    /**
     * appMark and platform stay empty until init copies them from the bean; loadIncome and
     * onResume read whatever they hold at call time.
     */
    public String appMark = "";
    public String platform = "";

    /**
     * Holds the same SmartRefreshLayout as binding.smartLayout and is set in init.
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * There are two separate view models: IncomeViewModel serves the record list and
     * AppBalanceViewModel the balance, each resolved from the activity's store on first use.
     */
    public final ViewModelLazy incomeViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(IncomeViewModel.class), new ViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this), new CreationExtrasGetter(this));

    public final ViewModelLazy balanceViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AppBalanceViewModel.class), new BalanceViewModelStoreGetter(this),
            new BalanceViewModelFactoryGetter(this), new BalanceCreationExtrasGetter(this));

    public String appName;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_income, null, false);
        // id is moved to each view before its lookup, so the exception names the first absent one.
        // The img1, text_1, text_2, topImg and withdrawal_record views are checked but not kept in
        // the binding.
        int id = R.id.bar;
        View barView = ViewBindings.findChildViewById(view, R.id.bar);
        if (barView != null) {
            TitleBarBinding bar = TitleBarBinding.bind(barView);
            id = R.id.btn_withdrawal;
            FreeTextView btnWithdrawal = ViewBindings.findChildViewById(view, R.id.btn_withdrawal);
            if (btnWithdrawal != null) {
                id = R.id.empty;
                View emptyView = ViewBindings.findChildViewById(view, R.id.empty);
                if (emptyView != null) {
                    FrameLayout emptyLayout = (FrameLayout) emptyView;
                    EmptyViewBinding empty = new EmptyViewBinding(emptyLayout, emptyLayout);
                    id = R.id.img1;
                    if (ViewBindings.findChildViewById(view, R.id.img1) != null) {
                        id = R.id.money_use;
                        TextView moneyUse = ViewBindings.findChildViewById(view, R.id.money_use);
                        if (moneyUse != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                            if (recyclerView != null) {
                                id = R.id.smart_layout;
                                SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(view, R.id.smart_layout);
                                if (smartLayout != null) {
                                    id = R.id.text_1;
                                    if (ViewBindings.findChildViewById(view, R.id.text_1) != null) {
                                        id = R.id.text_2;
                                        if (ViewBindings.findChildViewById(view, R.id.text_2) != null) {
                                            id = R.id.topImg;
                                            if (ViewBindings.findChildViewById(view, R.id.topImg) != null) {
                                                id = R.id.totalWithdrawal;
                                                TextView totalWithdrawal = ViewBindings.findChildViewById(view, R.id.totalWithdrawal);
                                                if (totalWithdrawal != null) {
                                                    id = R.id.withdrawal_record;
                                                    if (ViewBindings.findChildViewById(view, R.id.withdrawal_record) != null) {
                                                        return new IncomeBinding((ConstraintLayout) view, bar, btnWithdrawal, empty,
                                                                moneyUse, recyclerView, smartLayout, totalWithdrawal);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void init() {
        TextView textView = ((IncomeBinding) getBinding()).bar.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.bar.title");
        Toolbar toolbar = ((IncomeBinding) getBinding()).bar.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.bar.toolbar");
        setupToolbar("我的收益", textView, toolbar, 1);
        String json = getIntent().getStringExtra("balance_info");
        // With no "balance_info" extra, Gson returns null for the null string and the bean getters
        // below throw, so the launcher must supply this JSON.
        final UserBalanceBean bean = new Gson().fromJson(json, UserBalanceBean.class);
        ((IncomeBinding) getBinding()).recyclerView.setAdapter((IncomeAdapter) adapter.getValue());
        appMark = bean.getAppmark();
        appName = bean.getAppname();
        platform = bean.getPlatform();
        ((IncomeBinding) getBinding()).btnWithdrawal.setOnClickListener(new ClickListener(4, this));
        SmartRefreshLayout smartRefreshLayout = ((IncomeBinding) getBinding()).smartLayout;
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "binding.smartLayout");
        refreshLayout = smartRefreshLayout;
        // This activity serves as both listeners, so pulling down calls onRefresh and reaching the
        // end calls onLoadMore.
        smartRefreshLayout.setOnRefreshListener(this);
        // Loading more appends the next page.
        smartRefreshLayout.setOnLoadMoreListener(this);
        ((IncomeViewModel) incomeViewModel.getValue()).incomeResult.observe(this, new ObserverWrapper(new IncomeListCallback(this), 0));
        ((AppBalanceViewModel) balanceViewModel.getValue()).balance.observe(this, new ObserverWrapper(new BalanceCallback(this), 2));
        // The first load runs with page 1 and the values just read from the bean.
        loadIncome();
    }

    public final void loadIncome() {
        IncomeViewModel viewModel = (IncomeViewModel) incomeViewModel.getValue();
        // The fields are copied into locals so the coroutine uses their values at launch time; a
        // later onRefresh that changes page does not alter a load already started.
        int page = this.page;
        String appMark = this.appMark;
        String platform = this.platform;
        // A null app mark or platform, for example from a bean lacking them, throws here before
        // the previous job is cancelled.
        Intrinsics.checkNotNullParameter(appMark, "appMark");
        Intrinsics.checkNotNullParameter(platform, "platform");
        // Cancel a load still running before starting the next one.
        Job loadJob = viewModel.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        // The job runs in viewModelScope, so it is also cancelled when the view model is cleared.
        // Its handle is stored so the next call can cancel it.
        viewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadIncomeBlock(appMark, page, platform, viewModel).invoke(continuation));
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so the balance is fetched again after returning from another
        // screen, using the current appMark.
        super.onResume();
        ((AppBalanceViewModel) balanceViewModel.getValue()).getAppBalance(appMark);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // A refresh starts again from the first page.
        page = 1;
        loadIncome();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Unlike onRefresh, it does not reset page, so it requests whatever page is currently
        // stored.
        loadIncome();
    }
}
