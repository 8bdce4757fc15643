/*
 * Checks how GestureMonitor turns a touch sequence into the GestureType held in
 * monitor.record.expectType. Moves are measured against the paging touch slop of monitor.pager. A
 * move within the slop leaves the type UNKNOWN, the first move past it fixes the type, and later
 * moves in another direction do not change it. After a second of idle main looper the record is
 * cleared to null.
 */
package app.gesture2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.MotionEvent;
import com.kwai.component.homepage_interface.uxmonitor.GestureMonitor;
import com.kwai.component.homepage_interface.uxmonitor.GestureType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GestureMonitorTest {
  /**
   * A single-pointer event with zero down time, event time and meta state.
   */
  private static MotionEvent event(int action, float x, float y) {
    return MotionEvent.obtain(0, 0, action, x, y, 0);
  }

  @Test
  public void directionIsDecidedOnceFromTheFirstClearMove() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    GestureMonitor monitor = new GestureMonitor(activity);
    int slop = monitor.pager.getScaledPagingTouchSlop();
    monitor.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
    // A 1 px move is expected to stay within the slop, so no direction is chosen yet.
    monitor.onTouchEvent(event(MotionEvent.ACTION_MOVE, 101, 100));
    assertEquals(GestureType.UNKNOWN, monitor.record.expectType);

    // dx is slop + 40 while dy is only 10, so the move is mainly horizontal and to the right,
    // giving RIGHT_SLIDE.
    monitor.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100 + slop + 40, 110));
    assertEquals(GestureType.RIGHT_SLIDE, monitor.record.expectType);
    // A much larger upward move after that leaves the type as it was.
    monitor.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100 - slop * 4));
    assertEquals(GestureType.RIGHT_SLIDE, monitor.record.expectType);

    // After 1000 ms of idle looper the record has been cleared.
    ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
    assertNull(monitor.record);
  }

  @Test
  public void mostlyVerticalMoveIsUpOrDown() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    GestureMonitor monitor = new GestureMonitor(activity);
    int slop = monitor.pager.getScaledPagingTouchSlop();
    monitor.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
    // dx is slop + 1 while dy is -3 × slop, so the vertical part dominates; y falling means an
    // upward move, giving UP_SLIDE.
    monitor.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100 + slop + 1, 100 - slop * 3));
    assertEquals(GestureType.UP_SLIDE, monitor.record.expectType);
  }
}
