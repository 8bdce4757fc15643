/*
 * Loads the "cpu-optimize" native library when the class is first initialized, logging any
 * failure, and exposes one native call taking a path and an int level.
 */
package com.kwai.performance.cpu.optimize;

import androidx.annotation.Keep;

import com.velbeno.utility.Log;

import nativelib.NativeLibLoader;

import nativelib.NativeLibStatus;

public class DuUtils {

  static {
    // Load the native library once; failures are logged and leave it unloaded.
    if (!NativeLibStatus.loaded) {
      try {
        NativeLibLoader.loadLibrary("cpu-optimize");
        NativeLibStatus.loaded = true;
      } catch (Throwable e) {
        String message = e + "\n" + Log.getStackTraceString(e);
        Log.error("NativeHandler", "checkAndInit() | error by " + message);
      }
    }
  }

  /**
   * Static initializers run in source order, so this copies the flag after the load attempt above;
   * later changes to NativeLibStatus.loaded do not update this copy.
   */
  public static volatile boolean loaded = NativeLibStatus.loaded;

  /**
   * If the library failed to load, calling this throws UnsatisfiedLinkError.
   */
  @Keep
  public static native long callDu(String path, int level);

}
