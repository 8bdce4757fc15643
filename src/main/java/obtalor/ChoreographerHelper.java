package obtalor;

import android.view.Choreographer;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

/**
 * Posts runnables into a chosen callback queue of a frame: the record task with the frame's input
 * callbacks (the first to run), the report task with its commit callbacks (the last). Choreographer
 * offers these queues only through its hidden callback methods.
 */
public final class ChoreographerHelper {

  @NotNull
  public static final ChoreographerHelper INSTANCE = new ChoreographerHelper();

  /** Choreographer.CALLBACK_INPUT. */
  private static final int CALLBACK_INPUT = 0;
  /** Choreographer.CALLBACK_COMMIT. */
  private static final int CALLBACK_COMMIT = 4;

  private Method postMethod;
  private Method removeMethod;

  private ChoreographerHelper() {
  }

  public int getRecordCallbackType() {
    return CALLBACK_INPUT;
  }

  public int getReportCallbackType() {
    return CALLBACK_COMMIT;
  }

  /** The runnable runs in the queue of the given type of the first frame due after the delay. */
  public void postCallbackDelayed(@NotNull Choreographer choreographer, int callbackType,
      @NotNull Runnable action, long delayMillis) {
    try {
      if (postMethod == null) {
        postMethod = Choreographer.class.getDeclaredMethod("postCallbackDelayed",
            int.class, Runnable.class, Object.class, long.class);
        postMethod.setAccessible(true);
      }
      postMethod.invoke(choreographer, callbackType, action, null, delayMillis);
    } catch (Exception e) {
      ObtaLorLogger.INSTANCE.e("ChoreographerHelper", "postCallbackDelayed failed: " + e);
    }
  }

  public void removeCallback(@NotNull Choreographer choreographer, int callbackType,
      @NotNull Runnable action) {
    try {
      if (removeMethod == null) {
        removeMethod = Choreographer.class.getDeclaredMethod("removeCallbacks",
            int.class, Runnable.class, Object.class);
        removeMethod.setAccessible(true);
      }
      removeMethod.invoke(choreographer, callbackType, action, null);
    } catch (Exception e) {
      ObtaLorLogger.INSTANCE.e("ChoreographerHelper", "removeCallbacks failed: " + e);
    }
  }
}
