/*
 * Checks Logger2's Android log tree. A long ASSERT message is split at its newlines into entries
 * of at most 4000 characters each, and the newlines themselves are not logged. Short messages are
 * logged whole at their own priority.
 */
package app.log2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Logger2Test {

    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    @Test
    public void longAssertMessageIsSplitAtNewlinesIntoChunksOfAtMost4000() {
        // 3000 a's, a newline, 5000 b's, a newline and 999 c's make 9001 characters. The b line
        // exceeds 4000 and is cut into 4000 and 1000, giving four entries of 3000, 4000, 1000 and
        // 999 that total 8999.
        String message = repeat('a', 3000) + "\n" + repeat('b', 5000) + "\n" + repeat('c', 999);
        new Logger2.AndroidLogTree().log(Log.ASSERT, "T", message, null);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(4, logs.size());
        int total = 0;
        for (ShadowLog.LogItem item : logs) {
            assertTrue(item.msg.length() <= 4000);
            total += item.msg.length();
        }
        assertEquals(9000 - 1, total);
        assertEquals(repeat('b', 4000), logs.get(1).msg);
    }

    @Test
    public void shortMessageBelowAssertLevelIsLogged() {
        // Both messages are short, so each lands as a single entry, and the first keeps the WARN
        // priority.
        new Logger2.AndroidLogTree().log(Log.WARN, "W", "short", null);
        new Logger2.AndroidLogTree().log(Log.ASSERT, "W", "kept", null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("W");
        assertEquals(2, logs.size());
        assertEquals("short", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("kept", logs.get(1).msg);
    }
}
