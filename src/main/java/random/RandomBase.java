package random;

import java.util.Random;

/**
 * A random source backed by a java.util.Random that the subclass supplies.
 */
public abstract class RandomBase extends RandomSource {

   public abstract Random getRandom();

   @Override
   public int nextInt() {
      return getRandom().nextInt();
   }
}
