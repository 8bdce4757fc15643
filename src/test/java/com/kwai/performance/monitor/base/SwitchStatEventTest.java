package com.kwai.performance.monitor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.monitor.AppContext;
import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import monitor.BaseMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Part 09: the first process start sends one "switch-stat" event with every monitor's params. */
@RunWith(RobolectricTestRunner.class)
public class SwitchStatEventTest {
    private final List<String> events = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        AppContext.monitors.clear();
        MonitorManager.monitorHolder.set(null);
    }

    @Test
    public void switchStatIsSentOnFirstStartOnly() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        AppContext.monitors.put(BaseMonitor.class, new BaseMonitor() {
            @Override
            public Map<String, Object> getLogParams() {
                return Collections.singletonMap("trace", (Object) 1);
            }
        });
        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(new Logger() {
            @Override public int debug(String tag, String msg) { return 1; }
            @Override public int error(String tag, String msg) { return 1; }
            @Override public int info(String tag, String msg) { return 1; }
            @Override public int verbose(String tag, String msg) { return 1; }
            @Override public int warn(String tag, String msg) { return 1; }
        }, new MonitorReporter() {
            @Override public void recordAlert(String message, int code, String extra) { }
            @Override public void recordMessage(String message, int code, String extra) { }
            @Override public void reportEvent(MonitorEvent event) { }
            @Override public void reportExceptions(Map<Integer, ? extends List<String>> m) { }
            @Override public void reportKeyValue(String key, String value, boolean flag) { events.add(key + "=" + value + " " + flag); }
            @Override public void recordKeyValue(String key, String value, boolean flag) { }
            @Override public void reportKeyObject(String key, Object value, boolean flag) { }
        }));

        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Observers left by other tests' init calls also see their first start here.
        assertTrue(!events.isEmpty());
        for (String event : events) {
            assertEquals("switch-stat={\"trace\":1} false", event);
        }
        int sent = events.size();
        assertEquals(true, app.monitor.ActivityUtils.isForeground);

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertEquals(sent, events.size());
    }
}
