package app.gesture2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;

import com.kwai.component.homepage_interface.uxmonitor.GestureMonitor;
import com.kwai.component.homepage_interface.uxmonitor.GestureType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideDirectionActionTest {

    private static void touch(GestureMonitor monitor, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, y, 0);
        monitor.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theFirstClearMoveDecidesTheDirectionAndLaterMovesKeepIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GestureMonitor monitor = new GestureMonitor(activity);
        float slop = monitor.pager.getScaledPagingTouchSlop();

        touch(monitor, MotionEvent.ACTION_DOWN, 100f, 100f);
        touch(monitor, MotionEvent.ACTION_MOVE, 100f + slop + 40f, 105f);
        assertEquals(GestureType.RIGHT_SLIDE, monitor.record.expectType);
        touch(monitor, MotionEvent.ACTION_MOVE, 100f, 100f + 3 * slop);
        assertEquals(GestureType.RIGHT_SLIDE, monitor.record.expectType);
        assertEquals(100f + 3 * slop, monitor.record.endY, 0f);

        // x past the slop but not twice y, and y under x: undecided until y goes further.
        touch(monitor, MotionEvent.ACTION_DOWN, 100f, 100f);
        touch(monitor, MotionEvent.ACTION_MOVE, 100f - slop - 10f, 100f - slop);
        assertEquals(GestureType.UNKNOWN, monitor.record.expectType);
        touch(monitor, MotionEvent.ACTION_MOVE, 100f - slop - 10f, 100f - 3 * slop);
        assertEquals(GestureType.UP_SLIDE, monitor.record.expectType);
    }
}
