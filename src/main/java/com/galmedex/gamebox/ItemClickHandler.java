/*
 * Bound function reference to MainActivity's onItemClick that turns a clicked category position
 * into a page change. The adapter built in MainActivity passes positions as boxed numbers, and
 * invoke unboxes them and moves that activity's pager, which MainActivity.init must already have
 * set.
 */
package com.galmedex.gamebox;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler extends FunctionReferenceImpl implements Function1 {
   // Switches the pager to the clicked category without animation
   @Override
   public final Object invoke(Object boxedPosition) {
      // Accepts any Number: for example, an Integer 3 becomes page index 3.
      int position = ((Number)boxedPosition).intValue();
      ViewPager2 viewPager = ((MainActivity)this.receiver).viewPager;
      if (viewPager == null) {
         // A click before init has stored the pager ends here with an
         // UninitializedPropertyAccessException naming viewPager, and the throw that follows is
         // never reached.
         Intrinsics.throwUninitializedPropertyAccessException("viewPager");
         throw null;
      }

      viewPager.setCurrentItem(position, false);
      return Unit.INSTANCE;
   }

   public ItemClickHandler(MainActivity receiver) {
      // Keeps arity 1, the receiver, and the referenced method's name and signature, which Kotlin
      // uses for reflection and for equality of the reference.
      super(1, receiver, MainActivity.class, "onItemClick", "onItemClick(I)V", 0);
   }
}
