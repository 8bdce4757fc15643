/*
 * Checks that a DuplicateFeedMonitor built from filled-in Params keeps only the photo id. The
 * monitor and config supplied here, and the collector and report config, all come out null.
 */
package app.feed.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuplicateFeedMonitorTest {
    @Test
    public void withTheSwitchOffOnlyThePhotoIdIsKept() {
        DuplicateFeedMonitor.Params params = new DuplicateFeedMonitor.Params("p1");
        // Non-null values are supplied on purpose, so that the null assertions show the
        // constructor dropped them.
        params.monitor = () -> true;
        params.config = new FeedCallbackHolder();

        DuplicateFeedMonitor monitor = new DuplicateFeedMonitor(params);

        assertEquals("p1", monitor.photoId);
        assertNull(monitor.monitor);
        assertNull(monitor.config);
        assertNull(monitor.collector);
        assertNull(monitor.reportConfig);
    }
}
