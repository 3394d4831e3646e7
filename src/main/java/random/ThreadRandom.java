package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadRandom extends RandomBase {
   public final Storage storage;

   /**
    * Returns whatever storage currently holds, cast to Random; any other value fails the cast.
    */
   @Override
   public final Random getRandom() {
      Object random = this.storage.get();
      Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
      return (Random)random;
   }

   public ThreadRandom() {
      this.storage = new Storage();
   }
}
