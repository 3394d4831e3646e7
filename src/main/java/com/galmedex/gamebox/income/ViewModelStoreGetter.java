package com.galmedex.gamebox.income;

import a6.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import b6.j_2;
import b6.k_2;

/**
 * Supplies the activity's ViewModelStore for IncomeViewModel on demand, not while fields are being
 * initialized.
 */
public final class ViewModelStoreGetter extends k_2 implements a_2 {
    public final ComponentActivity activity;
    public ViewModelStoreGetter(ComponentActivity activity) {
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
