/*
 * Checks that the ReportEvents helpers accept a null listener without failing. With a real
 * listener, the start, finish and progress reports shown here call none of its methods.
 */
package template.update;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportEventsTest {

    @Test
    public void reportsTellNoListenerAndAcceptNone() {
        // Each callback adds its name, so an empty list at the end means none fired.
        List<String> calls = new ArrayList<>();
        ReportListener listener = new ReportListener() {
            @Override
            public void onStart(boolean enableOffline, String templateId, int loadMode, long startTime, String stackTrace, boolean useCache) {
                calls.add("start");
            }

            @Override
            public void onFinish(boolean enableOffline, boolean useCache, String templateId, int loadMode, long loadTime, String stackTrace) {
                calls.add("finish");
            }

            @Override
            public void onProgress(String templateId, int progress, long total, long completed) {
                calls.add("progress");
            }
        };
        // A null listener comes first and must not throw.
        ReportEvents.reportStart(null, "t", 1, 0L, 0L);
        ReportEvents.reportStart(listener, "t", 1, 0L, 0L);
        ReportEvents.reportFinish(listener, true, "t", 1, 5L, null, false);
        ReportEvents.reportProgress(listener, true, false, "t", 50, 100L, null);
        // Four reports, zero callbacks.
        assertEquals(0, calls.size());
    }
}
