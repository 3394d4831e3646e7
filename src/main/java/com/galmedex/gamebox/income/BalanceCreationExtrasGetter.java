/*
 * A zero-argument Kotlin function object that captures an activity. Each invoke reads the
 * activity's default ViewModel creation extras and returns them after a non-null check.
 */
package com.galmedex.gamebox.income;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default creation extras, read only when AppBalanceViewModel is first
 * created.
 */
public final class BalanceCreationExtrasGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public BalanceCreationExtrasGetter(ComponentActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        // A null from the activity throws NullPointerException here, naming the expression, before
        // the extras reach the ViewModel factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
