/*
 * Shows KsToast instances in a Robolectric activity and steps the main looper by hand to watch
 * each toast's container join and leave the activity's decor view. Showing happens on the main
 * looper, so each step idles the looper before checking. ToastQueue is cleared before every test
 * so that toasts from one test do not carry into the next.
 */
package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.ToastQueue;

/** Toasts show in the current activity one at a time; a new one takes the place of the shown one. */
@RunWith(RobolectricTestRunner.class)
public class KsToastTest {

    @Before
    public void clearToastQueue() {
        ToastQueue.clear();
    }

    @Test
    public void toastShowsInTheActivityAndANewOneReplacesItThenTimesOut() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        KsToast first = KsToast.makeText(R.style.toast_style_info, "Saved");
        ShadowLooper.idleMainLooper();
        assertTrue(first.isShowing());
        // A parent equal to the decor view shows that the toast is placed in the current
        // activity's view tree.
        assertSame(activity.getWindow().getDecorView(), first.container.getParent());
        assertEquals("Saved", ((TextView) first.getView().findViewById(R.id.toast_text)).getText().toString());

        // This second toast is built from a string resource and uses a different style.
        KsToast second = KsToast.makeTextRes(R.style.toast_style_alert, R.string.progress_cancel);
        ShadowLooper.idleMainLooper();
        // The first toast is removed as soon as the second shows, without waiting out its
        // duration.
        assertFalse(first.isShowing());
        assertNull(first.container.getParent());
        assertTrue(second.isShowing());
        assertEquals(View.VISIBLE, second.getView().findViewById(R.id.toast_text).getVisibility());

        // LENGTH_SHORT is 1500 ms after the enter animation, then the exit animation runs.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        // By 2500 ms the toast has timed out and its container has been detached.
        assertFalse(second.isShowing());
        assertNull(second.container.getParent());
    }

    @Test
    public void emptyTextBuildsAToastThatNeverShows() {
        Robolectric.setupActivity(Activity.class);
        // With empty text, the toast has neither shown nor been attached after 100 ms of looper
        // time.
        KsToast toast = KsToast.makeText(R.style.toast_style_info, "");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(toast.isShowing());
        assertNull(toast.container.getParent());
    }
}
