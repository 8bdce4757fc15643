/*
 * Checks SnackbarManager's timeout using a record installed by hand as the current one. Once
 * scheduled, the record's callback is dismissed with event 2 within 1.5 seconds of main-looper
 * time. A paused timeout dismisses nothing even after five seconds, until it is resumed. The
 * manager is a singleton, so each test installs its own current record before scheduling.
 */
package snackbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnackbarManagerTest {

    /**
     * Keeps the last dismiss event; -1 means no dismissal has happened yet.
     */
    private static final class Callback implements SnackbarManager.SnackbarCallback {
        int dismissedWith = -1;

        @Override
        public void show() {
        }

        @Override
        public void onDismissed(int event) {
            dismissedWith = event;
        }
    }

    /**
     * Points the record at the callback through a weak reference and makes it the current record.
     * The test keeps a strong reference to the callback, so the weak reference stays set.
     */
    private SnackbarManager.SnackbarRecord current(SnackbarManager manager, Callback callback) {
        SnackbarManager.SnackbarRecord record = new SnackbarManager.SnackbarRecord();
        record.callbackRef = new WeakReference<>(callback);
        // Both tests use this duration, and with it the timeout fires within 1.5 seconds of looper
        // time.
        record.duration = -1;
        manager.currentRecord = record;
        return record;
    }

    @Test
    public void currentRecordTimesOutWithEventTwo() {
        SnackbarManager manager = SnackbarManager.getInstance();
        Callback callback = new Callback();
        manager.scheduleTimeout(current(manager, callback));
        // Advances the paused main looper's clock and runs the messages that fall due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(2, callback.dismissedWith);
    }

    @Test
    public void pausedTimeoutHoldsTheRecordUntilResumed() {
        SnackbarManager manager = SnackbarManager.getInstance();
        Callback callback = new Callback();
        manager.scheduleTimeout(current(manager, callback));
        manager.pauseTimeout(callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(-1, callback.dismissedWith);
        manager.resumeTimeout(callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(2, callback.dismissedWith);
    }
}
