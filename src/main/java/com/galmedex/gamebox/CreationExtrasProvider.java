/*
 * Supplies an activity's default view-model creation extras as a zero-argument function for a lazy
 * view-model lookup. The activity is read only when invoke runs, not when the provider is built.
 */
package com.galmedex.gamebox;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   @Override
   public final Object invoke() {
      CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
      // Throws NullPointerException naming the expression if the activity returns null, so invoke
      // never hands null to its caller.
      Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
      return defaultViewModelCreationExtras;
   }

   public CreationExtrasProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
