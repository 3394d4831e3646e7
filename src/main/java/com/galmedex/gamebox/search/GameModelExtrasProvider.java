/*
 * Supplies the activity's default view-model creation extras as a zero-argument function, the last
 * argument SearchActivity gives ViewModelLazy for GameViewModel.
 */
package com.galmedex.gamebox.search;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameModelExtrasProvider extends Lambda implements Function0
{
    public final ComponentActivity activity;

    public GameModelExtrasProvider(ComponentActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Read on each invoke, not captured at construction, so ViewModelLazy gets the extras as
        // they are when the view model is first created.
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
