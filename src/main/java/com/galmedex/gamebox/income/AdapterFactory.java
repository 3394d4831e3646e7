package com.galmedex.gamebox.income;

import a6.a_2;

import b6.k_2;

import income.IncomeAdapter;

/**
 * Creates a new IncomeAdapter on each c() call. The single shared instance is INSTANCE.
 */
public final class AdapterFactory extends k_2 implements a_2 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();
    public AdapterFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        return new IncomeAdapter();
    }
}
