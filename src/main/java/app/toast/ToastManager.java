/*
 * Tracks at most one current and one pending toast record and schedules their timeouts. Each
 * record wraps a KsToast callback. showNextToastLocked promotes the pending record.
 * scheduleTimeout posts a delayed message that ToastMessageCallback turns into cancelToast, which
 * calls the record's hide. The shown callers read and change current and pending while holding
 * lock.
 */
package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velbeno.utility.KLogger;

public final class ToastManager {

    public static final ToastManager instance = new ToastManager();

    public final Object lock = new Object();
    public final Handler handler;

    public ToastRecord current;
    public ToastRecord pending;

    public ToastManager() {
        handler = new Handler(Looper.getMainLooper(), new ToastMessageCallback(this));
    }

    public static ToastManager getInstance() {
        return instance;
    }

    /**
     * The caller must hold lock. A pending record with no callback is dropped, leaving no current
     * toast.
     */
    public final void showNextToastLocked() {
        ToastRecord toast = pending;
        if (toast != null) {
            current = toast;
            pending = null;
            final ToastCallback callback = toast.callback;
            if (callback != null) {
                callback.show();
            } else {
                current = null;
            }
            KLogger.d("KsToast#ToastManager", "showNextToastLocked: " + current);
        }
    }


    public final boolean isCurrentCallback(ToastCallback callback) {
        ToastRecord record = current;
        return record != null && record.matchesCallback(callback);
    }

    public final boolean isPending(ToastCallback callback) {
        ToastRecord record = pending;
        return record != null && record.matchesCallback(callback);
    }

    public final boolean cancelToast(ToastRecord record) {
        return cancelToastLocked(record, true);
    }

    /**
     * Delay per duration: -2 never times out, 0 gives 1500 ms, any value above 1 is used as
     * milliseconds, and every other value (1 and other negatives) gives 2000 ms. For example, 3000
     * waits 3000 ms.
     */
    public final void scheduleTimeout(ToastRecord record) {
        final int duration = record.duration;
        if (duration == -2) {
            return;
        }
        long nextHideDelay;
        if (duration != 0) {
            if (duration > 1) {
                nextHideDelay = duration;
            } else {
                nextHideDelay = 2000;
            }
        } else { // Toast.LENGTH_SHORT
            nextHideDelay = 1500;
        }

        // The record is the message token, so rescheduling replaces any earlier timeout for the
        // same record.
        handler.removeCallbacksAndMessages(record);
        Message message = Message.obtain(handler, 0, record);
        handler.sendMessageDelayed(message, nextHideDelay);
    }

    /**
     * shouldHide is passed to the callback as its animate flag. A record without a callback cannot
     * be hidden and reports false.
     */
    public final boolean cancelToastLocked(ToastRecord record, boolean shouldHide) {
        final ToastCallback callback = record.callback;
        if (callback != null) {
            handler.removeCallbacksAndMessages(record);
            callback.hide(shouldHide);
            KLogger.d("KsToast#ToastManager", "cancelToastLocked success: " + record);
            return true;
        }
        KLogger.d("KsToast#ToastManager", "cancelToastLocked fail: " + record);
        return false;
    }

    public interface ToastCallback {
        void show();

        void hide(boolean shouldHide);
    }

    public static class ToastRecord {

        public final ToastCallback callback;

        public int duration;
        public boolean paused;

        public ToastRecord(int duration, ToastCallback callback) {
            this.callback = callback;
            this.duration = duration;
        }

        /**
         * Compares by identity; a null callback never matches.
         */
        public boolean matchesCallback(ToastCallback callback) {
            return callback != null && this.callback == callback;
        }
    }
}
