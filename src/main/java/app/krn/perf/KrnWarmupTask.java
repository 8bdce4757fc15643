/*
 * Runnable singleton with the same body as KrnWarmupRetryTask: it pre-starts the KRN JS runtime.
 */
package app.krn.perf;

import com.kuaishou.krn.KrnManager;

public final class KrnWarmupTask implements Runnable {
  public static final KrnWarmupTask INSTANCE = new KrnWarmupTask();

  @Override
  public final void run() {
    KrnManager.getInstance().preStartJsRuntime();
  }
}
