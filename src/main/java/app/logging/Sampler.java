/*
 * Holds one shared Random and a single float drawn from it once, at class load.
 */
package app.logging;

import java.util.Random;

public class Sampler {

  public static final Random random = new Random();

  public static final float randomFloat = random.nextFloat();


}
