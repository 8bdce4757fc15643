/*
 * Process-wide coordinator of snackbar timeouts, holding a current and a next SnackbarRecord under
 * one lock. scheduleTimeout posts a delayed message to a main-thread Handler with the record as
 * its payload. When the message fires, onTimeout dismisses the record with event 2 if it is still
 * current or next. pauseTimeout and resumeTimeout let the current snackbar's owner stop and
 * restart that timer.
 */
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {

  public static SnackbarManager instance;

  /**
   * Created lazily on the first call and reused afterwards.
   */
  public static SnackbarManager getInstance() {
    if (instance == null) {
      instance = new SnackbarManager();
    }
    return instance;
  }

  public interface SnackbarCallback {

    void show();

    void onDismissed(int event);

  }

  public static class SnackbarRecord {
    /**
     * Held weakly so a record does not keep its snackbar reachable; once the referent is gone,
     * dismissRecord does nothing.
     */
    public WeakReference<SnackbarCallback> callbackRef;
    public int duration;
    public boolean paused;

    public boolean isHeldBy(SnackbarCallback callback) {
      // A null callback never matches, even when the referent has been cleared.
      return callback != null && callbackRef.get() == callback;
    }
  }

  public final Object lock = new Object();
  public final Handler handler =
      new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
          switch (message.what) {
            case MSG_TIMEOUT:
              //超时事件
              SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
              SnackbarManager.this.onTimeout(snackbarRecord);
              return true;
            default:
              return false;
          }
        }
      });

  public void onTimeout(SnackbarRecord record) {
    synchronized (lock) {
      if (currentRecord == record || nextRecord == record) {
        dismissRecord(record, 2);
      }
    }
  }

  public final boolean isCurrent(SnackbarCallback callback) {
    return currentRecord != null && currentRecord.isHeldBy(callback);
  }

  public void pauseTimeout(SnackbarCallback callback) {
    synchronized (lock) {
      if (isCurrent(callback) && !currentRecord.paused) {
        currentRecord.paused = true;
        // The record itself is the token, so this drops its pending timeout message, whose obj is
        // that record.
        handler.removeCallbacksAndMessages(currentRecord);
      }
    }
  }

  public void resumeTimeout(SnackbarCallback callback) {
    synchronized (lock) {
      if (isCurrent(callback) && currentRecord.paused) {
        currentRecord.paused = false;
        // The timer restarts with the full duration, not the time left: a 2750 ms snackbar paused
        // after 2 s still waits another 2750 ms.
        scheduleTimeout(currentRecord);
      }
    }
  }

  public final void scheduleTimeout(SnackbarRecord r) {
    if (r.duration == -2) {
      // A duration of -2 never times out
      return;
    }
    // Durations: -2 never times out, positive values are milliseconds, -1 means 1500 ms, and 0 or
    // any other negative value means 2750 ms; for example, duration 4000 waits 4000 ms.
    int durationMs = LONG_DURATION_MS;
    if (r.duration > 0) {
      durationMs = r.duration;
    } else if (r.duration == -1) {
      durationMs = SHORT_DURATION_MS;
    }
    // Dropping any pending message first keeps at most one timeout per record in the queue.
    handler.removeCallbacksAndMessages(r);
    handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, r), durationMs);
  }

  public SnackbarRecord currentRecord;
  public SnackbarRecord nextRecord;

  private static final int MSG_TIMEOUT = 0;

  private static final int SHORT_DURATION_MS = 1500;
  private static final int LONG_DURATION_MS = 2750;

  public final boolean dismissRecord(SnackbarRecord record, int event) {
    // Returns false without touching the queue when the callback was collected; this method does
    // not clear currentRecord or nextRecord.
    SnackbarCallback callback = record.callbackRef.get();
    if (callback != null) {
      // Make sure we remove any timeouts for the SnackbarRecord
      handler.removeCallbacksAndMessages(record);
      callback.onDismissed(event);
      return true;
    }
    return false;
  }

}
