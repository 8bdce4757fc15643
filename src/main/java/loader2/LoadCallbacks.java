/*
 * Static helpers used by CallbackAdapter. deliverSuccess casts the value to a name list and calls
 * onSoLoaded, isCanceled always returns false, and the other helpers do nothing.
 */
package loader2;

import androidx.annotation.NonNull;

import java.util.List;

public final class LoadCallbacks {
  public static void deliverSuccess(
      DynamicSoLoader.LoadCallback callback, Object value) {
    // A non-list value throws ClassCastException; null passes through.
    callback.onSoLoaded((List<String>) value);
  }

  public static void deliverError(
      @NonNull DynamicSoLoader.LoadCallback callback, Exception e) {
  }

  public static void deliverProgress(DynamicSoLoader.LoadCallback callback, float progress) {
  }

  public static boolean isCanceled(DynamicSoLoader.LoadCallback callback) {
    return false;
  }

  public static void deliverLoaded(DynamicSoLoader.LoadCallback callback, List list) {
  }
}
