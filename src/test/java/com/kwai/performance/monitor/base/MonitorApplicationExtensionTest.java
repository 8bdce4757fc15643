/*
 * Checks that once MonitorManager.init has run, process lifecycle events set
 * ActivityUtils.isForeground on ON_START and clear it on ON_STOP. The same events must be passed
 * on to observers in ActivityUtils.lifecycleObservers. Events are driven by casting
 * ProcessLifecycleOwner's lifecycle to LifecycleRegistry and calling handleLifecycleEvent
 * directly. The recorder is removed in tearDown because the observer list is static.
 */
package com.kwai.performance.monitor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.monitor.ActivityUtils;
import app.monitor.MonitorManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonitorApplicationExtensionTest {

    private final List<Lifecycle.Event> seen = new ArrayList<>();
    /**
     * Records every event forwarded to it, in order.
     */
    private final LifecycleEventObserver recorder = (source, event) -> seen.add(event);

    @After
    public void tearDown() {
        ActivityUtils.lifecycleObservers.remove(recorder);
    }

    @Test
    public void processStartAndStopDriveForegroundFlagAndObservers() {
        MonitorManager.init(RuntimeEnvironment.getApplication(), null);
        ActivityUtils.lifecycleObservers.add(recorder);
        // In androidx, ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, so the cast lets
        // the test move it through states by hand.
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();

        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(ActivityUtils.isForeground);

        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(ActivityUtils.isForeground);
        // ON_STOP is the last event seen, and ON_RESUME was forwarded too, not only start and
        // stop.
        assertEquals(Lifecycle.Event.ON_STOP, seen.get(seen.size() - 1));
        assertTrue(seen.contains(Lifecycle.Event.ON_RESUME));
    }
}
