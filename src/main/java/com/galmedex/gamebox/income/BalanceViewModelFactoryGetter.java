/*
 * A zero-arity Kotlin lambda that captures an activity. Each invoke asks the activity for its
 * default ViewModelProvider.Factory and returns it, unchanged, after a null check.
 */
package com.galmedex.gamebox.income;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hands ViewModelLazy the activity's default factory for AppBalanceViewModel, fetched only when
 * that ViewModel is first requested.
 */
public final class BalanceViewModelFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public BalanceViewModelFactoryGetter(ComponentActivity activity) {
        // Lambda reports arity 0, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        // A null factory throws NullPointerException here with the expression named, instead of
        // failing later inside the provider.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
