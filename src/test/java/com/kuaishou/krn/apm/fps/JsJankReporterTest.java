/*
 * Checks that a jank callback uploads the stacks gathered on a load report and clears them, while
 * a no-jank callback only clears them. The upload runs off the test thread, so the test waits on a
 * blocking queue. In the no-jank case it first waits for an empty task on AsyncThreadFactory, then
 * checks that nothing arrived.
 */
package com.kuaishou.krn.apm.fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.modules.debug.JSJankCallback;
import com.kuaishou.krn.apm.JsJankModel;
import com.kwai.async.AsyncThreadFactory;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsJankReporterTest {

    @Test
    public void aJankUploadsTheGatheredStacksAndEveryCallbackClearsThem() throws Exception {
        BlockingQueue<JsJankModel> uploaded = new LinkedBlockingQueue<>();
        KrnPageLoadTimeReport report = new KrnPageLoadTimeReport();
        JsJankReporter reporter = new JsJankReporter(report, uploaded::add);
        report.jsStackItems.add(new JsJankModel.JsStackItem());
        report.jsStackItems.add(new JsJankModel.JsStackItem());

        reporter.onJankChecked(JSJankCallback.JSJankType.JANK, 7L, 120L);

        // poll gives null after 5 s if nothing was uploaded, and the field reads below would then
        // throw.
        JsJankModel jank = uploaded.poll(5, TimeUnit.SECONDS);
        assertEquals("JANK", jank.jankType);
        assertEquals(7L, jank.snapshotId);
        assertEquals(120L, jank.duration);
        // Both stacks added before the callback travel with the upload.
        assertEquals(2, jank.jsStacks.size());
        assertTrue(report.jsStackItems.isEmpty());

        report.jsStackItems.add(new JsJankModel.JsStackItem());
        reporter.onJankChecked(JSJankCallback.JSJankType.NO_JANK, 8L, 10L);
        AsyncThreadFactory.submit(() -> { }).get(5, TimeUnit.SECONDS);

        assertNull(uploaded.poll());
        assertTrue(report.jsStackItems.isEmpty());
    }
}
