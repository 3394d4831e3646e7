/*
 * Supplies the activity's ViewModelStore as a zero-argument function, the store ServiceActivity's
 * ViewModelLazy uses for ServiceViewModel.
 */
package com.galmedex.gamebox.servcie;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceStoreProvider extends Lambda implements Function0
{
    public final ComponentActivity activity;

    public ServiceStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Reusing the activity's store returns an existing ServiceViewModel, whose job survives
        // configuration changes.
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
