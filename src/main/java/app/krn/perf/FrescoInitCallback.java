/*
 * Singleton callback that writes one performance-log line under the KRN initializer tag whenever
 * Fresco initialization is reported.
 */
package app.krn.perf;

import frescoinit.FrescoInitHandler;

import perflog.PerfLogger;

public final class FrescoInitCallback implements FrescoInitHandler {
  public static final FrescoInitCallback INSTANCE = new FrescoInitCallback();

  @Override
  public final void onFrescoInit() {
    PerfLogger.getInstance().log("ReactNative-KrnInitializer", "KrnFrescoModule initFresco");
  }
}
