/*
 * Keeps a static list of DualChannelCallback listeners that is shared by all callers. Registration
 * and removal change the list while holding the DualChannelManager class lock.
 * triggerDualChannelCallback copies the list under that lock and then invokes onCallback(step) on
 * each listener in the copy outside the lock.
 */
package com.kwai.video.hodor;

import com.kwai.robust.PatchProxy;
import com.kwai.video.hodor.anotations.CalledByNative;

import java.util.ArrayList;

public class DualChannelManager {
  public static ArrayList<DualChannelCallback> mDualChannelCallbacks = new ArrayList<>();

  /**
   * Null is ignored, and duplicates are not checked, so the same callback registered twice is
   * invoked twice per trigger.
   */
  public static void setDualChannelCallback(DualChannelCallback callback) {
    if (PatchProxy.applyVoidOneRefs(callback, null, DualChannelManager.class, "1")) {
      return;
    }
    if (null != callback) {
      synchronized (DualChannelManager.class) {
        mDualChannelCallbacks.add(callback);
      }
    }
  }

  /**
   * ArrayList.remove drops only the first match, so a callback added twice needs two calls to be
   * fully removed.
   */
  public static void unRegisterDualChannelCallback(DualChannelCallback callback) {
    if (PatchProxy.applyVoidOneRefs(callback, null, DualChannelManager.class, "2")) {
      return;
    }
    if (null != callback) {
      synchronized (DualChannelManager.class) {
        if (mDualChannelCallbacks.contains(callback)) {
          mDualChannelCallbacks.remove(callback);
        }
      }
    }
  }

  @CalledByNative
  public static void triggerDualChannelCallback(int step) {
    if (PatchProxy.applyVoidInt(DualChannelManager.class, "3", null, step)) {
      return;
    }
    // The snapshot lets callbacks run without holding the class lock.
    ArrayList<DualChannelCallback> callbacks = null;
    synchronized (DualChannelManager.class) {
      if (null != mDualChannelCallbacks) {
        callbacks = new ArrayList<>(mDualChannelCallbacks);
      }
    }
    if (null != callbacks) {
      // Callbacks run in registration order on the calling thread. Registering or unregistering
      // during this loop takes effect from the next trigger.
      for (DualChannelCallback callback : callbacks) {
        callback.onCallback(step);
      }
    }
  }
}
