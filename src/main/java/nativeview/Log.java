/*
 * Logs the native view factories' errors, with their throwable, under the Android log tag
 * NativeView.
 */
package nativeview;

/**
 * The native view factories' log.
 */
public final class Log {
  private static final String TAG = "NativeView";

  private Log() {
  }

  public static void error(String message, Throwable throwable) {
    android.util.Log.e(TAG, message, throwable);
  }
}
