package com.galmedex.gamebox.income;

import a6.a_2;

import androidx.activity.ComponentActivity;

import b6.j_2;
import b6.k_2;

/**
 * Supplies the activity's default creation extras, read only when AppBalanceViewModel is first
 * created.
 */
public final class CreationExtrasGetter2 extends k_2 implements a_2 {
    public final ComponentActivity activity;
    public CreationExtrasGetter2(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        v0.a_2 defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        j_2.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
