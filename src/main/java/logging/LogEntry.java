package logging;

import java.nio.charset.StandardCharsets;

/**
 * One line of the app's log file: its level (one bit, 1 verbose to 32 assert), time, process and
 * thread, category, module, tag and text, with an optional suffix and raw bytes written after it.
 */
public class LogEntry {

    public String category;

    public String module;

    public String tag;

    public String message;

    public int level;

    public long timestamp;

    public String processName;

    public String threadName;

    public long threadId;

    public String suffix;

    public byte[] rawContent;

    /** Bytes the formatted line needs at least: its texts, raw bytes and the fixed fields. */
    public int estimatedSize() {
        return length(processName) + length(threadName) + length(module) + length(tag) + length(message)
                + length(suffix) + (rawContent != null ? rawContent.length : 0) + 64;
    }

    private static int length(String text) {
        return text != null ? text.getBytes(StandardCharsets.UTF_8).length : 0;
    }

    /** Done with the entry once it is written: lets go of its text. */
    public void finish() {
        message = null;
        rawContent = null;
    }

    @Override
    public String toString() {
        return "LogEntry{level=" + level + ", module=" + module + ", tag=" + tag + ", message=" + message + "}";
    }
}
