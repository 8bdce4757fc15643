package nativeload;

import nativelib.NativeLibLoader;

/** Loads the native library of the fluency performance utils once per process. */
public final class ServiceHolder {
  public static final ServiceHolder INSTANCE = new ServiceHolder();
  private static volatile boolean loaded;

  private ServiceHolder() {
  }

  public synchronized void ensureLoaded() {
    if (!loaded) {
      NativeLibLoader.loadLibrary("fluency-performance");
      loaded = true;
    }
  }
}
