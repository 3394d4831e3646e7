/*
 * Returns the activity's default view model creation extras when a ViewModelLazy first builds its
 * view model, so the extras come from the live activity at that moment; a null value fails
 * immediately instead of being returned.
 */
package com.galmedex.gamebox.login;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
  public final ComponentActivity activity;

  public CreationExtrasProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
    return defaultViewModelCreationExtras;
  }
}
