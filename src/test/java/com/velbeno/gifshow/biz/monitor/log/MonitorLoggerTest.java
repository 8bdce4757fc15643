/*
 * Checks that MonitorLogger.logError hands an entry to its listener on the calling thread while
 * queuing the entry itself onto the logger's executor. The test then submits a probe task to that
 * same executor and reads the worker's thread name to show that the queued work ran on a different
 * thread.
 */
package com.velbeno.gifshow.biz.monitor.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import aq2.BizType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonitorLoggerTest {

    @Test
    public void errorIsQueuedOffTheCallerThread() throws Exception {
        // provideOption is overridden to return a fresh default LogOption, so the logger has
        // options to read when it logs.
        MonitorLogger logger = new MonitorLogger() {
            @Override
            public LogOption provideOption() {
                return new LogOption();
            }
        };
        List<String> heard = new ArrayList<>();
        // Each heard entry ends with the current thread's name, so the assertion can tell which
        // thread ran the listener.
        logger.listener = (level, tag, msg) ->
                heard.add(level + " " + tag + " " + msg + " " + Thread.currentThread().getName());

        logger.logError(new BizType() {}, "tag", "msg", null);

        // The listener hears the entry on the caller's thread.
        assertEquals(List.of("ERROR tag msg " + Thread.currentThread().getName()), heard);
        // The entry itself went to the logger's single "biz-monitor" worker.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) logger.executor;
        String[] worker = new String[1];
        // Waiting on the probe's future, for at most five seconds, blocks the test until the
        // worker reaches the probe, and captures that worker's name.
        executor.submit(() -> worker[0] = Thread.currentThread().getName()).get(5, TimeUnit.SECONDS);
        // The single worker ran the queued entry before the probe.
        assertTrue(executor.getCompletedTaskCount() >= 1);
        assertTrue(worker[0].startsWith("biz-monitor"));
        assertNotEquals(Thread.currentThread().getName(), worker[0]);
    }
}
