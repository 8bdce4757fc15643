/*
 * Holds one process-wide list of LifecycleListener objects, reached through get and created by the
 * holder class on first use.
 */
package app.talnetro;

import com.kwai.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ForegroundListeners {
  public static ForegroundListeners get() { return SingletonHolder.INSTANCE; }

  public List<LifecycleListener> listeners;

  public static final class SingletonHolder {
    public static final ForegroundListeners INSTANCE = new ForegroundListeners();
  }

  public ForegroundListeners() {
    if (PatchProxy.applyVoid(this, ForegroundListeners.class, "1"))
      return;
    // Copy-on-write, so iterating the list is unaffected by concurrent adds or removals.
    this.listeners = new CopyOnWriteArrayList<>();
  }
}
