package com.galmedex.gamebox.income;

import a6.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import b6.j_2;
import b6.k_2;

/**
 * Hands ViewModelLazy the activity's default ViewModel factory for IncomeViewModel, fetched only
 * when that ViewModel is first requested.
 */
public final class ViewModelFactoryGetter extends k_2 implements a_2 {
    public final ComponentActivity activity;
    public ViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        j_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
