/*
 * Runnable singleton that asks the KRN manager to pre-start the JS runtime when run.
 */
package app.krn.perf;

import com.kuaishou.krn.KrnManager;

public final class KrnWarmupRetryTask implements Runnable {
  public static final KrnWarmupRetryTask INSTANCE = new KrnWarmupRetryTask();

  @Override
  public final void run() {
    KrnManager.getInstance().preStartJsRuntime();
  }
}
