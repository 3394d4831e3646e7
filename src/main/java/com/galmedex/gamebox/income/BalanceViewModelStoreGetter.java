/*
 * A zero-arity Kotlin lambda that returns the captured activity's ViewModelStore after a non-null
 * check. Because the store belongs to the activity, ViewModels kept there outlive configuration
 * changes.
 */
package com.galmedex.gamebox.income;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore for AppBalanceViewModel on demand, not during field
 * initialization.
 */
public final class BalanceViewModelStoreGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public BalanceViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        // A null store throws here, with the expression named in the message.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
