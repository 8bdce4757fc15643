package nativeloader;

public class NativeLoader {
  /**
   * The delegate that loads native libraries; it can be set only once.
   */
  public static NativeLoaderDelegate delegate;

  /**
   * Sets the delegate used to load native libraries.
   *
   * @throws IllegalStateException if a delegate has already been set
   */
  public static synchronized void setDelegate(NativeLoaderDelegate delegate) {
    if (NativeLoader.delegate != null) {
      throw new IllegalStateException("Cannot re-initialize NativeLoader.");
    }

    NativeLoader.delegate = delegate;
  }

  /**
   * @return true if a delegate has been set.
   */
  public static synchronized boolean isInitialized() {
    return delegate != null;
  }

  /**
   * The delegate is read under the class lock, but the library loads outside it, so a slow load
   * does not block setDelegate or isInitialized. Loading always passes flags 0. With no delegate
   * set, it throws instead of returning false.
   */
  public static boolean loadNative(String name) {
    NativeLoaderDelegate localDelegate;

    synchronized (NativeLoader.class) {
      localDelegate = delegate;
      if (localDelegate == null) {
        throw new IllegalStateException(
            "NativeLoader has not been initialized.  "
                + "To use standard native library loading, "
                + "call NativeLoader.init(new SystemDelegate()).");
      }
    }

    return localDelegate.loadLibrary(name, 0);
  }
}
