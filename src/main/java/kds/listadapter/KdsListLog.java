/*
 * Static helpers that write messages under the "KdsList" tag through KrnLog; only logDebug is
 * gated on KdsDebugConfig being enabled.
 */
package kds.listadapter;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import logging.KrnLog;

public final class KdsListLog {

  public static final void logDebug(@NotNull String msg) {
    // A true result from PatchProxy means the call was handled elsewhere, so nothing is logged
    // here.
    if (PatchProxy.applyVoidOneRefs(msg, null, KdsListLog.class, "3")) {
      return;
    }
    if (KdsDebugConfig.INSTANCE.isEnabled()) {
      KrnLog.log("KdsList", msg);
    }
  }

  public static final void logAlways(@NotNull String msg) {
    if (PatchProxy.applyVoidOneRefs(msg, null, KdsListLog.class, "4")) {
      return;
    }
    KrnLog.log("KdsList", msg);
  }

  // Default-argument form of logAlways; the throwable is not used.
  public static void logAlwaysWithDefaults(String msg, Throwable throwable, int mask,
      Object marker) {
    // Returns without logging if the four-argument patch handles the call, or otherwise if the
    // two-argument one does.
    if (PatchProxy.isSupport(KdsListLog.class) && PatchProxy
        .applyVoidFourRefs(msg, null, mask, null, null, KdsListLog.class, "6") || PatchProxy
        .applyVoidTwoRefs(msg, null, null, KdsListLog.class, "5")) {
      return;
    }
    KrnLog.log("KdsList", msg);
  }

  public static void logWarn(@NotNull String msg) {
    KrnLog.log("KdsList", msg);
  }
}
