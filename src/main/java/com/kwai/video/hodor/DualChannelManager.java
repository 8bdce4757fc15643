package com.kwai.video.hodor;

import com.kwai.robust.PatchProxy;
import com.kwai.video.hodor.anotations.CalledByNative;

import java.util.ArrayList;

public class DualChannelManager {
  /**
   * This static list is shared. A callback registered twice is added twice, fires twice per step,
   * and needs two unregister calls to be removed.
   */
  public static ArrayList<DualChannelCallback> mDualChannelCallbacks = new ArrayList<>();

  public static void setDualChannelCallback(DualChannelCallback callback) {
    if (PatchProxy.applyVoidOneRefs(callback, null, DualChannelManager.class, "1")) {
      return;
    }
    if (null != callback) {
      mDualChannelCallbacks.add(callback);
    }
  }

  public static void unRegisterDualChannelCallback(DualChannelCallback callback) {
    if (PatchProxy.applyVoidOneRefs(callback, null, DualChannelManager.class, "2")) {
      return;
    }
    if (null != callback && mDualChannelCallbacks.contains(callback)) {
      mDualChannelCallbacks.remove(callback);
    }
  }

  @CalledByNative
  public static void triggerDualChannelCallback(int step) {
    if (PatchProxy.applyVoidInt(DualChannelManager.class, "3", null, step)) {
      return;
    }
    if (null != mDualChannelCallbacks) {
      // Callbacks run in registration order on the calling thread. Registering or unregistering
      // during this loop makes the iterator throw ConcurrentModificationException.
      for (DualChannelCallback callback : mDualChannelCallbacks) {
        callback.onCallback(step);
      }
    }
  }
}
