/*
 * Runnable singleton that clears the "api" cache through KrnCacheManager.cleanApi each time it
 * runs.
 */
package app.krn.perf;

import krncache.KrnCacheManager;

public final class ApiCacheTask implements Runnable {
  public static final ApiCacheTask INSTANCE = new ApiCacheTask();

  @Override
  public final void run() {
    KrnCacheManager.cleanApi("api", true, 0);
  }
}
