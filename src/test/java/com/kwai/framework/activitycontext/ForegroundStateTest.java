package com.kwai.framework.activitycontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.kwai.performance.stability.crash.monitor.LifecycleCallbacksHandler;
import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;

import java.lang.reflect.Field;
import java.time.Duration;

import app.monitor.ActivityUtils;
import app.monitor.MonitorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ForegroundStateTest {

    /** An activity in front is the process's foreground; leaving it sends the usage heartbeat. */
    @Test
    public void anActivityInFrontIsTheForegroundAndLeavingItSendsTheUsageHeartbeat() throws Exception {
        // Earlier tests of this process leave activities started: count from none, as a new process does.
        set(ActivityContext.getInstance(), "startedCount", 0);
        // Android creates the manifest's providers as the process starts; Robolectric only on first use.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.kuaishou.llmerchant.lifecycle-process").close();
        // The start modules run once a process: start the monitors as the first boot does.
        MonitorManager.monitorHolder.set(null);
        new PerformanceMonitorInitModule().execute();

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertTrue(ActivityUtils.isForeground);
        assertTrue(LifecycleCallbacksHandler.recentLogs().toString(), LifecycleCallbacksHandler.recentLogs().stream()
                .anyMatch(line -> line.endsWith(FragmentActivity.class.getName() + " onResume\n")));

        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("AppUsageTracker").stream().anyMatch(l -> l.msg.startsWith("Report usage: (")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
