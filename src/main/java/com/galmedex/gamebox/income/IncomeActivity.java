package com.galmedex.gamebox.income;

import a7.p0_2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import b6.j_2;
import b6.s_2;

import base.BaseActivity;

import click.ClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.UserBalanceBean;
import com.galmedex.gamebox.view.FreeTextView;

import databinding.EmptyViewBinding;
import databinding.IncomeBinding;
import databinding.TitleBarBinding;

import g3.h_2;

import i4.e_2;

import i6.d1_2;

import income.BalanceCallback;
import income.IncomeAdapter;
import income.IncomeListCallback;
import income.IncomeObserver;
import income.IncomeViewModel;
import income.LoadIncomeBlock;

import observer.CallbackObserver;

import q5.g_2;

import app.viewmodel2.AppBalanceViewModel;

/**
 * Income screen. It shows balance figures and a refreshable income list for the app described by
 * the "balance_info" extra.
 */
public final class IncomeActivity extends BaseActivity implements e_2 {

    /**
     * Starts at 1. loadIncome reads its current value on every call.
     */
    public int page = 1;
    /**
     * Holds the IncomeAdapter built by AdapterFactory. init attaches adapter.getValue() to the
     * recycler view.
     */
    public final g_2 adapter = p0_2.A(AdapterFactory.INSTANCE);
    /**
     * appMark and platform stay empty until init copies them from the parsed bean. loadIncome and
     * onResume both read them.
     */
    public String appMark = "";
    public String platform = "";

    public SmartRefreshLayout refreshLayout;

    /**
     * Each of the two ViewModels has its own set of getters, and both are created on their first
     * getValue.
     */
    public final ViewModelLazy incomeViewModel = new ViewModelLazy<>(s_2.a(IncomeViewModel.class), new ViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this), new CreationExtrasGetter(this));

    public final ViewModelLazy balanceViewModel = new ViewModelLazy<>(s_2.a(AppBalanceViewModel.class), new ViewModelStoreGetter2(this),
            new ViewModelFactoryGetter2(this), new CreationExtrasGetter2(this));

    public String appName;

    public static final int NO_VALUE = 0;

    @Override
    public final e1.a_2 createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_income, null, false);
        // id tracks the view being looked up, so the exception names the first missing one. img1,
        // text_1, text_2, topImg and withdrawal_record are only checked for presence.
        int id = R.id.bar;
        View barView = n_2.m(R.id.bar, view);
        if (barView != null) {
            TitleBarBinding bar = TitleBarBinding.bind(barView);
            id = R.id.btn_withdrawal;
            FreeTextView btnWithdrawal = (FreeTextView) n_2.m(R.id.btn_withdrawal, view);
            if (btnWithdrawal != null) {
                id = R.id.empty;
                View emptyView = n_2.m(R.id.empty, view);
                if (emptyView != null) {
                    FrameLayout emptyLayout = (FrameLayout) emptyView;
                    // The empty view's root is a FrameLayout and is passed as both layout
                    // arguments.
                    EmptyViewBinding empty = new EmptyViewBinding(emptyLayout, emptyLayout, 1);
                    id = R.id.img1;
                    if ((ImageView) n_2.m(R.id.img1, view) != null) {
                        id = R.id.money_use;
                        TextView moneyUse = (TextView) n_2.m(R.id.money_use, view);
                        if (moneyUse != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) n_2.m(R.id.recycler_view, view);
                            if (recyclerView != null) {
                                id = R.id.smart_layout;
                                SmartRefreshLayout smartLayout = (SmartRefreshLayout) n_2.m(R.id.smart_layout, view);
                                if (smartLayout != null) {
                                    id = R.id.text_1;
                                    if ((TextView) n_2.m(R.id.text_1, view) != null) {
                                        id = R.id.text_2;
                                        if ((TextView) n_2.m(R.id.text_2, view) != null) {
                                            id = R.id.topImg;
                                            if ((ImageView) n_2.m(R.id.topImg, view) != null) {
                                                id = R.id.totalWithdrawal;
                                                TextView totalWithdrawal = (TextView) n_2.m(R.id.totalWithdrawal, view);
                                                if (totalWithdrawal != null) {
                                                    id = R.id.withdrawal_record;
                                                    if ((TextView) n_2.m(R.id.withdrawal_record, view) != null) {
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
        j_2.e(textView, "binding.bar.title");
        Toolbar toolbar = ((IncomeBinding) getBinding()).bar.toolbar;
        j_2.e(toolbar, "binding.bar.toolbar");
        setupToolbar("我的收益", textView, toolbar, 1);
        // The bean is parsed from the JSON string in the "balance_info" extra. appMark, appName
        // and platform are taken from it before the first load.
        String json = getIntent().getStringExtra("balance_info");
        final UserBalanceBean bean = (UserBalanceBean) new h_2().b(UserBalanceBean.class, json);
        ((IncomeBinding) getBinding()).recyclerView.setAdapter((IncomeAdapter) adapter.getValue());
        appMark = bean.getAppmark();
        appName = bean.getAppname();
        platform = bean.getPlatform();
        ((IncomeBinding) getBinding()).btnWithdrawal.setOnClickListener(new ClickListener(4, this));
        SmartRefreshLayout smartRefreshLayout = ((IncomeBinding) getBinding()).smartLayout;
        j_2.e(smartRefreshLayout, "binding.smartLayout");
        // Kept in a field so the layout stays reachable after init.
        refreshLayout = smartRefreshLayout;
        smartRefreshLayout.y(this);
        ((IncomeViewModel) incomeViewModel.getValue()).incomeResult.observe(this, new IncomeObserver(new IncomeListCallback(this), 0));
        ((AppBalanceViewModel) balanceViewModel.getValue()).balance.observe(this, new CallbackObserver(new BalanceCallback(this), 2));
        // Runs last in init, so appMark and platform already hold the bean's values.
        loadIncome();
    }

    public final void loadIncome() {
        IncomeViewModel viewModel = (IncomeViewModel) incomeViewModel.getValue();
        // The block gets page, appMark and platform as they are at this call, so later field
        // changes do not alter a load already running.
        int page = this.page;
        String appMark = this.appMark;
        String platform = this.platform;
        j_2.f(appMark, "appMark");
        j_2.f(platform, "platform");
        // Cancel a load still running before starting the next one.
        d1_2 loadJob = viewModel.loadJob;
        if (loadJob != null) {
            loadJob.c(null);
        }
        // The new job is stored so the next call can cancel it before launching another.
        viewModel.loadJob = n_2.w(p0_2.u(viewModel), null, new LoadIncomeBlock(appMark, page, platform, viewModel, null), 3);
    }

    @Override
    public final void onResume() {
        // Balance is requested on every resume, so it refreshes whenever the screen returns. It
        // depends on appMark having been set in init.
        super.onResume();
        ((AppBalanceViewModel) balanceViewModel.getValue()).getAppBalance(appMark);
    }

    @Override
    public final void a(f4.e_2 refreshLayout) {
        j_2.f(refreshLayout, "refreshLayout");
        loadIncome();
    }
}
