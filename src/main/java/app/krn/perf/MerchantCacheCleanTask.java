/*
 * Runnable singleton that calls KrnCacheManager.clean for the "merchant" cache, with its flag set
 * to true.
 */
package app.krn.perf;

import krncache.KrnCacheManager;

public final class MerchantCacheCleanTask implements Runnable {
  public static final MerchantCacheCleanTask INSTANCE = new MerchantCacheCleanTask();

  @Override
  public final void run() {
    KrnCacheManager.clean("merchant", true);
  }
}
