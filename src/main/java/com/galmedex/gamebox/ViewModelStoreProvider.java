package com.galmedex.gamebox;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import internal.Checks;
import internal.Lambda;

/**
 * Supplies the activity's ViewModelStore on first view model access; the activity must be attached
 * by then.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   @Override
   public final Object invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      Checks.checkExpressionValue(viewModelStore, "viewModelStore");
      return viewModelStore;
   }

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
