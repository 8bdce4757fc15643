/*
 * Opens KwaiRnGestureBackActivity with a launch model and checks that swipe-back starts enabled.
 * GestureEnableTask with false must disable the swipe layout and lock the swipe-back layer at
 * once. setSwipeBackEnabled(true) must restore both after the looper runs.
 */
package app.krn.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.kds.krn.api.page.KwaiRnGestureBackActivity;
import com.kuaishou.llmerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GestureEnableTaskTest {

    private static LaunchModel page() {
        return new LaunchModel.Builder().setBundleId("a").setComponentName("b").build();
    }

    @Test
    public void gestureBackScreenTurnsItsSwipeOffAndOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KwaiRnGestureBackActivity.class)
                .putExtra(KwaiRnActivity.KEY_LAUNCH_MODEL, page());
        KwaiRnGestureBackActivity activity = Robolectric.buildActivity(KwaiRnGestureBackActivity.class, intent).create().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.swipeLayout.isEnabled());
        assertFalse(activity.swipeBackLayer.isLocked());
        // Creating the activity must put a KwaiRnFragment into fragment_container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof KwaiRnFragment);

        // The task is run directly on the test thread, so its effect is checked without idling the
        // looper.
        new GestureEnableTask(activity, false).run();
        assertFalse(activity.swipeLayout.isEnabled());
        assertTrue(activity.swipeBackLayer.isLocked());

        activity.setSwipeBackEnabled(true);
        // Unlike the task, setSwipeBackEnabled shows its effect only after the main looper is
        // idled.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.swipeLayout.isEnabled());
        assertFalse(activity.swipeBackLayer.isLocked());
    }
}
