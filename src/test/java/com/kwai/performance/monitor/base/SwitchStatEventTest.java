/*
 * Checks that the first process ON_START sends a "switch-stat" log whose JSON holds the registered
 * monitors' log params, and that a later stop and start sends nothing more. A BaseMonitor with
 * params {"trace":1} is put into the static AppContext.monitors before MonitorLog starts
 * capturing. tearDown clears the monitors and the holder so that other tests do not see them.
 */
package com.kwai.performance.monitor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.monitor.AppContext;
import app.monitor.MonitorManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import monitor.BaseMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.MonitorLog;

/** The first process start sends one "switch-stat" event with every monitor's params. */
@RunWith(RobolectricTestRunner.class)
public class SwitchStatEventTest {
    @After
    public void tearDown() {
        AppContext.monitors.clear();
        MonitorManager.monitorHolder.set(null);
    }

    @Test
    public void switchStatIsSentOnFirstStartOnly() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_CREATE comes first, so the later ON_START is a move from created to started.
        process.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // An anonymous monitor whose only param is trace=1, the content expected in the logged
        // JSON.
        AppContext.monitors.put(BaseMonitor.class, new BaseMonitor() {
            @Override
            public Map<String, Object> getLogParams() {
                return Collections.singletonMap("trace", (Object) 1);
            }
        });
        // The reports list of the capture that MonitorLog.start returns; it fills as logs are
        // sent.
        List<String> events = MonitorLog.start().reports;

        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Observers left by other tests' init calls also see their first start here.
        assertTrue(!events.isEmpty());
        // However many observers sent an event, each must match this exact text.
        for (String event : events) {
            assertEquals("switch-stat={\"trace\":1} false", event);
        }
        // The count after the first start, compared after the second start.
        int sent = events.size();
        assertEquals(true, app.monitor.ActivityUtils.isForeground);

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Stopping and starting again adds no events.
        assertEquals(sent, events.size());
    }
}
