/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument function, passed by
 * SearchActivity to ViewModelLazy for GameViewModel.
 */
package com.galmedex.gamebox.search;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameModelFactoryProvider extends Lambda implements Function0
{
    public final ComponentActivity activity;

    public GameModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // ViewModelLazy uses this factory only when no GameViewModel already sits in the store.
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
