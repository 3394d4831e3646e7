/*
 * Abstract int source with one shared instance, created once from the platform provider when the
 * class loads. FallbackSource forwards every call to that shared instance.
 */
package random;

import platform.RandomProvider;

import java.io.Serializable;

public abstract class RandomSource {
   /**
    * Static fields initialize in order, so fallback exists before source is assigned;
    * FallbackSource reads source at each call and so sees the assigned value once class loading
    * has finished.
    */
   public static final FallbackSource fallback = new FallbackSource();
   public static final RandomSource source;

   public abstract int nextInt();

   static {
      source = RandomProvider.defaultInstance.create();
   }

   public static final class FallbackSource extends RandomSource implements Serializable {
      // Delegates to the platform default source
      @Override
      public final int nextInt() {
         return RandomSource.source.nextInt();
      }
   }
}
