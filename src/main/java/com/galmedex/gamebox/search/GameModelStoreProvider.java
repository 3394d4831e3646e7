/*
 * Supplies the activity's ViewModelStore as a zero-argument function, the store SearchActivity's
 * ViewModelLazy uses for GameViewModel.
 */
package com.galmedex.gamebox.search;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameModelStoreProvider extends Lambda implements Function0
{
    public final ComponentActivity activity;

    public GameModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Reusing the activity's store means a GameViewModel already kept there is returned, so it
        // survives configuration changes.
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
