/*
 * RandomBase implementation whose Random comes from a Storage object created with each instance.
 * getRandom fetches it on every call and rejects null.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadRandom extends RandomBase {
   public final Storage storage;

   /**
    * Returns the calling thread's Random from storage.
    */
   @Override
   public final Random getRandom() {
      Random random = this.storage.get();
      // Throws NullPointerException if storage returns null.
      Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
      return random;
   }

   public ThreadRandom() {
      this.storage = new Storage();
   }
}
