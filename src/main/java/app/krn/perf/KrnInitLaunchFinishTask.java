/*
 * Runnable that carries one launch-interval value. When run, it sends the value as a sampled event
 * through KrnEventLogger and always writes it to the perf log.
 */
package app.krn.perf;

import perflog.PerfLogger;

public final class KrnInitLaunchFinishTask implements Runnable {
  public final long launchIntervalMs;

  public KrnInitLaunchFinishTask(long launchIntervalMs) {
    this.launchIntervalMs = launchIntervalMs;
  }

  @Override
  public final void run() {
    long interval = launchIntervalMs;
    KrnEventLogger.logEvent("krn_init_launchFinish_interval_event", String.valueOf(interval));
    PerfLogger.getInstance().log("[perfOpt]", "onKrnInitLaunchFinish=" + interval);
  }
}
