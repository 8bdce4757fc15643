/*
 * Checks the touch-driven scroll check of UserTouchRecyclerView. ACTION_DOWN sets scrolling and
 * starts a check that keeps reposting on the main looper while the view is touched. After
 * ACTION_UP, the next check ends the cycle and resets lastScrollX to Integer.MIN_VALUE.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.velbeno.gifshow.album.widget.UserTouchRecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserTouchHandlerTest {

    @Test
    public void scrollCheckRepeatsWhileTouchedAndStopsOnceReleased() {
        UserTouchRecyclerView view = new UserTouchRecyclerView(RuntimeEnvironment.getApplication());
        long now = SystemClock.uptimeMillis();
        // A down event at (1, 1) with equal down and event times; scrolling is set at once, before
        // the looper runs.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(view.scrolling);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Still touched: the position is recorded and the check is posted again.
        assertTrue(view.scrolling);
        // The view has not scrolled, so the recorded position is 0 rather than the
        // Integer.MIN_VALUE reset value.
        assertEquals(0, view.lastScrollX);

        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // After release, 200 ms of looper time lets the pending check run and stop the cycle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(view.scrolling);
        assertEquals(Integer.MIN_VALUE, view.lastScrollX);
    }
}
