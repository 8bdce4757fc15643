/*
 * Checks that SearchReporter.logSearchPluginEvent writes one line under the EventLogger tag. The
 * line starts with the event name, and its JSON carries the search plugin source and the plugin
 * name.
 */
package search.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SearchReporterTest {

    @Test
    public void searchPluginEventIsLoggedWithItsSource() {
        SearchReporter.logSearchPluginEvent("open");
        // Only this event's lines: the Application's own start-up calls may log their failures too.
        List<String> lines = ShadowLog.getLogsForTag("EventLogger").stream().map(item -> item.msg)
                .filter(text -> text.startsWith("open ")).collect(Collectors.toList());
        // Exactly one line starts with the event name followed by a space.
        assertEquals(1, lines.size());
        String line = lines.get(0);
        assertTrue(line, line.contains("\"source\":\"search_plugin\""));
        assertTrue(line, line.contains("\"plugin\":\"Search\""));
    }
}
