/*
 * Runnable that forwards the stored asset name, force flag and priority to nativePreload when run.
 */
package ksk.loader;

import com.kwai.kop.pecan.KskManager;
import com.kwai.robust.PatchProxy;

/**
 * Runnable for KskManager#nativePreload.
 */

public final class PreloadTask implements Runnable {
  public final String assetName;
  public final boolean force;
  public final int priority;

  public PreloadTask(String assetName, boolean force, int priority) {
    this.assetName = assetName;
    this.force = force;
    this.priority = priority;
  }

  @Override
  public final void run() {
    if (PatchProxy.applyVoid(this, PreloadTask.class, "1")) {
      return;
    }
    // Nothing is returned or caught; an exception from the native call propagates to whoever runs
    // the task.
    KskManager.instance.nativePreload(assetName, force, priority);
  }
}
