/*
 * Tests BundleManager's shared singleton, including its per-bundle status map, its per-bundle
 * listener lists and its static background flag. The first test shows that a ResetBundleTask sets
 * a bundle's status back to false, and that removeListener takes out one occurrence at a time and
 * ignores an unknown bundle name. The second test adds the manager as an app lifecycle observer
 * and shows the flag following an activity's stop and start.
 */
package app.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import com.kuaishou.krn.lifecycle.AppLifecycleManager;

@RunWith(RobolectricTestRunner.class)
public class BundleManagerTest {

    @Test
    public void bundleUpdateResetsItsStatusAndListenersAreRemovedOneByOne() {
        BundleManager manager = BundleManager.instance;
        manager.setBundleStatus("home", true);
        // Run directly on the test thread, so the map can be checked straight after.
        new ResetBundleTask("home").run();
        assertEquals(Boolean.FALSE, manager.getStatusMap().get("home"));

        UpdatePromptListener listener = prompt -> {
        };
        // The same listener appears twice, so one removal should leave exactly one entry.
        ArrayList<UpdatePromptListener> listeners = new ArrayList<>(List.of(listener, listener));
        manager.getListeners().put("home", listeners);
        manager.removeListener("home", listener);
        assertEquals(1, listeners.size());
        // A bundle with no listener list must not throw.
        manager.removeListener("unknown", listener);
    }

    @Test
    public void followsTheAppGoingToTheBackgroundAndBack() {
        // Without this registration the manager hears no lifecycle changes and the flag would not
        // move.
        AppLifecycleManager.INSTANCE.addObserver(BundleManager.instance);
        org.robolectric.android.controller.ActivityController<Activity> controller =
                Robolectric.buildActivity(Activity.class).create().start();
        assertFalse(BundleManager.inBackground);
        // Stopping the only started activity puts the app in the background.
        controller.stop();
        assertTrue(BundleManager.inBackground);
        controller.start();
        assertFalse(BundleManager.inBackground);
    }
}
