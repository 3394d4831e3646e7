/*
 * Supplies the activity's ViewModelStore as a zero-argument function, the store SearchActivity's
 * ViewModelLazy uses for SearchViewModel.
 */
package com.galmedex.gamebox.search;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchModelStoreProvider extends Lambda implements Function0
{
    public final ComponentActivity activity;

    public SearchModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Reusing the activity's store means an existing SearchViewModel is returned, so it
        // survives configuration changes.
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
