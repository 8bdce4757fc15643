/*
 * Checks that ScaleHelpView scales and moves its target view during a two-finger pinch, then
 * animates it back to its starting scale and translation after a finger lifts. twoFingers builds
 * synthetic two-pointer events centred on x=100. The spread is each finger's distance from that
 * centre, so going from spread 20 to 40 doubles the gap between the fingers from 40 to 80, and the
 * scale is expected to double to 2.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.library.widget.imageview.scale.ScaleHelpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScaleAnimEndListenerTest {

    /**
     * Pointer 0 goes at 100 - spread and pointer 1 at 100 + spread, both at height y; for example,
     * spread 20 puts the fingers at x 80 and 120.
     */
    private static MotionEvent twoFingers(int action, float spread, float y) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + (i == 0 ? -spread : spread);
            coords[i].y = y;
        }
        // Two pointers with the arrays built above; times, meta state, buttons, device and flags
        // are zero, and precision is 1f on both axes.
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void aPinchedTargetGoesBackToItsPlaceAndSizeWhenTheFingersLift() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScaleHelpView helpView = new ScaleHelpView(activity);
        View target = new View(activity);
        // The starting translation of 5 is the value that the reset must return to.
        target.setTranslationY(5f);
        helpView.addView(target);
        helpView.setTargetView(target);

        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT marks pointer 1 as the finger that went down.
        helpView.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 50));
        helpView.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 40, 80));
        assertEquals(2f, target.getScaleX(), 0.001f);
        // 35 is the starting 5 plus the 30 px the fingers' centre moved, from y 50 to y 80.
        assertEquals(35f, target.getTranslationY(), 0.001f);

        helpView.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 80));
        // Straight after the lift the scale is still above 1, because the return is animated
        // rather than applied at once.
        assertTrue(target.getScaleX() > 1f);
        // Advancing the main looper by one second lets the animation finish, leaving scale 1 on
        // both axes and translation 5.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1f, target.getScaleX(), 0f);
        assertEquals(1f, target.getScaleY(), 0f);
        assertEquals(5f, target.getTranslationY(), 0f);
    }
}
