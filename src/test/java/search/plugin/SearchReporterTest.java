package search.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SearchReporterTest {

    @Test
    public void searchPluginEventIsLoggedWithItsSource() {
        SearchReporter.logSearchPluginEvent("open");
        assertEquals(1, ShadowLog.getLogsForTag("EventLogger").size());
        String line = ShadowLog.getLogsForTag("EventLogger").get(0).msg;
        assertTrue(line, line.startsWith("open "));
        assertTrue(line, line.contains("\"source\":\"search_plugin\""));
        assertTrue(line, line.contains("\"plugin\":\"Search\""));
    }
}
