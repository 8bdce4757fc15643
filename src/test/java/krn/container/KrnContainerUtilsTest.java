/*
 * Checks two decisions of KrnContainerUtils. One is whether a sheet closes after a drag, judged by
 * the speed KrnBottomSheetBehavior recorded against the configured close velocity. The other is
 * whether a URI's useActivity flag asks for an activity. dragged builds a fresh behavior and feeds
 * it a down, a move and an up, so each call starts with no earlier touch state.
 */
package krn.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.krn.ui.FloatingConfig;

import com.google.android.material.bottomsheet.KrnBottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KrnContainerUtilsTest {

    /** A drag of {@code dy} px in {@code ms} on the sheet, as the behavior sees it. */
    private static KrnBottomSheetBehavior<View> dragged(int dy, long ms) {
        KrnBottomSheetBehavior<View> behavior = new KrnBottomSheetBehavior<>();
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View sheet = new View(RuntimeEnvironment.getApplication());
        // The move comes at half the time and half the distance, and the up at the full ones. For
        // example, 1000 px in 100 ms is 10000 px/s, above 2200, while 50 px in 500 ms is 100 px/s,
        // below it.
        long t = SystemClock.uptimeMillis();
        behavior.onInterceptTouchEvent(parent, sheet, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        behavior.onInterceptTouchEvent(parent, sheet, MotionEvent.obtain(t, t + ms / 2, MotionEvent.ACTION_MOVE, 0, dy / 2f, 0));
        behavior.onInterceptTouchEvent(parent, sheet, MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 0, dy, 0));
        return behavior;
    }

    @Test
    public void fullScreenSheetClosesOnlyOnAFastSlide() {
        // With no switches the close speed is 2200 px/s, and closing keeps no saved state.
        assertEquals(2200, KrnBottomSheetConfig.getSlideCloseVelocity());
        assertFalse(KrnBottomSheetConfig.isCloseSaveInstanceState());

        FloatingConfig.Builder builder = new FloatingConfig.Builder();
        // The closing cases below hold for a config built with displayMode 1.
        builder.displayMode = 1;
        FloatingConfig config = new FloatingConfig(builder);
        KrnContainerUtils utils = KrnContainerUtils.INSTANCE;
        assertTrue(utils.shouldCloseOnSlide(config, dragged(1000, 100)));
        assertFalse(utils.shouldCloseOnSlide(config, dragged(50, 500)));
        // A null config never closes, even on a fast drag.
        assertFalse(utils.shouldCloseOnSlide(null, dragged(1000, 100)));
    }

    @Test
    public void uriFlagsCountOnlyWhenOne() {
        KrnContainerUtils utils = KrnContainerUtils.INSTANCE;
        // Only the value "1" counts. "2" or no parameter gives false.
        assertTrue(utils.shouldUseActivity(Uri.parse("kwai://krn?useActivity=1")));
        assertFalse(utils.shouldUseActivity(Uri.parse("kwai://krn?useActivity=2")));
        assertFalse(utils.shouldUseActivity(Uri.parse("kwai://krn")));
    }
}
