package com.galmedex.gamebox.income;

import a6.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import b6.j_2;
import b6.k_2;

/**
 * Supplies the activity's ViewModelStore for AppBalanceViewModel on demand, not during field
 * initialization.
 */
public final class ViewModelStoreGetter2 extends k_2 implements a_2 {
    public final ComponentActivity activity;
    public ViewModelStoreGetter2(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        j_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
