package com.galmedex.gamebox.income;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import income.IncomeAdapter;

/**
 * Creates a new IncomeAdapter on each invoke() call. The single shared instance is INSTANCE.
 */
public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();
    public AdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IncomeAdapter();
    }
}
