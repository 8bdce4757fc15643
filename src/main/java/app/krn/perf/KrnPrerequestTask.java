/*
 * Runnable singleton that starts KRN pre-requests through PreRequestManager.preRequest when run.
 */
package app.krn.perf;

import com.kuaishou.krn.prerequest.PreRequestManager;
import com.kwai.robust.PatchProxy;

import io.reactivex.Scheduler;

public final class KrnPrerequestTask implements Runnable {
  public static final KrnPrerequestTask INSTANCE = new KrnPrerequestTask();

  @Override
  public final void run() {
    // 读取静态字段以触发 PreRequestManager 的类初始化
    Scheduler scheduler = PreRequestManager.scheduler;
    // A true result from this PatchProxy check on PreRequestManager skips preRequest entirely.
    if (!PatchProxy.applyVoid(null, PreRequestManager.class, "1")) {
      PreRequestManager.preRequest();
    }
  }
}
