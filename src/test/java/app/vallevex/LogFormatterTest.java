/*
 * Checks the one-line text both log formatters build from a LogEntry: level letter, millisecond
 * timestamp, process plus thread-id, then module after M:, tag after T: and message after D:,
 * joined by pipes. LogFormatter ends the line with LF and BufferedLogFormatter with CRLF.
 */
package app.vallevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.LogEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogFormatterTest {

    private static LogEntry entry(long time) {
        LogEntry entry = new LogEntry();
        entry.level = 4;
        entry.timestamp = time;
        entry.processName = "main";
        entry.threadName = "worker";
        entry.threadId = 7;
        entry.module = "feed";
        entry.tag = "Loader";
        entry.message = "loaded 3";
        return entry;
    }

    @Test
    public void anEntryBecomesOneLineWithItsLevelTimeThreadModuleTagAndText() {
        long time = System.currentTimeMillis() - 90_061_000L; // another day than the formatter's start
        // Drops the sub-second part and adds 500, so the millisecond field is exactly 500; for
        // example 12:00:00.730 becomes 12:00:00.500.
        time = time - time % 1000 + 500;
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
        String line = "I|" + stamp + "|main worker-7|M:feed|T:Loader|D:loaded 3";

        assertEquals(line + "\n", new String(new LogFormatter().formatLog(entry(time))));
        // the buffered formatter writes the same fields, ending in CRLF
        assertEquals(line + "\r\n", new String(new BufferedLogFormatter().formatLog(entry(time))));

        LogEntry anonymous = entry(time + 1);
        anonymous.level = 3;
        anonymous.threadName = null;
        anonymous.rawContent = new byte[] {'x'};
        // Level 3 prints as -, and a null thread name prints N/A with no id. Raw content follows
        // the message directly, and the stamp's first 20 characters end at the dot before the 501
        // milliseconds.
        assertEquals("-|" + stamp.substring(0, 20) + "501|main N/A|M:feed|T:Loader|D:loaded 3x\n", new String(new LogFormatter().formatLog(anonymous)));
    }

    @Test
    public void aLongNonAsciiTextFitsTheBufferedLine() {
        LogEntry entry = entry(System.currentTimeMillis());
        // 400 characters of three UTF-8 bytes each make 1200 bytes, and they still come out whole.
        entry.message = "\u65e5".repeat(400);

        assertTrue(new String(new BufferedLogFormatter().formatLog(entry)).endsWith("|D:" + entry.message + "\r\n"));
    }
}
