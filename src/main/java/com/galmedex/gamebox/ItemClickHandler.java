package com.galmedex.gamebox;

import androidx.viewpager2.widget.ViewPager2;

import functions.ResultCallback;

import internal.Checks;
import internal.FunctionReference;

import lang.Unit;

/**
 * Bound reference to MainActivity.onItemClick taking one argument; the receiver is the activity.
 */
public final class ItemClickHandler extends FunctionReference implements ResultCallback {
   // Switches the pager to the clicked category without animation
   @Override
   public final Object invoke(Object p1) {
      // The position arrives boxed as a Number.
      int position = ((Number)p1).intValue();
      ViewPager2 viewPager = ((MainActivity)this.receiver).viewPager;
      // viewPager is set in init; a click before that throws here.
      if (viewPager == null) {
         Checks.throwUninitialized("viewPager");
         throw null;
      }

      viewPager.c(position, false);
      return Unit.INSTANCE;
   }

   public ItemClickHandler(MainActivity receiver) {
      super(1, receiver, MainActivity.class, "onItemClick", "onItemClick(I)V");
   }
}
