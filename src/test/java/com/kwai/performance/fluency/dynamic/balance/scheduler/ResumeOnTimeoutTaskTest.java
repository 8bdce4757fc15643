/*
 * Checks the task that ends a scheduler suspension on timeout. With suspend disabled in the global
 * config, it leaves both the suspended flag and the queued UI task alone. With suspend enabled,
 * the posted suspendTimeoutTask fires at exactly 2000 ms, clears the flag and runs the held-back
 * task once. The scheduler state is static, so tearDown resets it and stops the UI scheduler.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import dynamic.balance.ObtaLorTask;
import fluency.DirectExecutor;
import obtalor.ObtaLorScheduler;
import task.scheduler.DefaultTaskScheduler;
import task.scheduler.GlobalConfig;
import task.scheduler.UiThreadScheduler;
import testing.ObtaLorConfig;

@RunWith(RobolectricTestRunner.class)
public class ResumeOnTimeoutTaskTest {

    @After
    public void tearDown() {
        ObtaLorScheduler.suspended = false;
        ObtaLorScheduler.config = null;
        UiThreadScheduler.instance.stop();
    }

    @Test
    public void theSuspendTimeoutResumesTheHeldBackUiTasksOnceAndOnlyWhenEnabled() {
        // The config is initialised with a no-op callback before any task is set up.
        ObtaLorConfig.init((key, value) -> { });
        List<String> ran = new ArrayList<>();
        ObtaLorTask task = new ObtaLorTask();
        task.name = "initFeed";
        task.task = () -> ran.add("initFeed");
        // Marked for the UI thread, so the task waits in the UI scheduler that the suspension
        // holds back.
        task.uiThread = true;
        DefaultTaskScheduler.instance.configure(null, null, "HOME");
        DefaultTaskScheduler.instance.enqueueTask(task);
        // The UI scheduler is marked started; the suspended flag is what keeps the task from
        // running.
        UiThreadScheduler.instance.setStarted(true);

        // disabled suspend: the timeout leaves the suspension as it is
        ObtaLorScheduler.config = new GlobalConfig(null, new SuspendConfig(false, 2000, null), new StrategyConfig());
        ObtaLorScheduler.suspended = true;
        // Run directly rather than through the handler, to check the disabled case without
        // waiting.
        ResumeOnTimeoutTask.instance.run();
        assertTrue(ObtaLorScheduler.suspended);
        assertTrue(ran.isEmpty());

        ObtaLorScheduler.config = new GlobalConfig(null, new SuspendConfig(true, 2000, null), new StrategyConfig());
        DirectExecutor.instance.getHandler().postDelayed(ObtaLorScheduler.suspendTimeoutTask, 2000);
        // At 1999 ms the delayed task has not fired, so nothing has run.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertTrue(ran.isEmpty());
        // The last millisecond reaches the 2000 ms delay: the task fires, clears the suspension
        // and initFeed runs once.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(ObtaLorScheduler.suspended);
        assertEquals(1, ran.size());
    }
}
