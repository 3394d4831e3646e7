package platform;

import random.RandomSource;
import random.ThreadRandom;

/**
 * Makes the platform's default random source.
 */
public class RandomProvider {
   public static final RandomProvider defaultInstance = new RandomProvider();

   /** A source that gives each thread its own java.util.Random. */
   public RandomSource create() {
      return new ThreadRandom();
   }
}
