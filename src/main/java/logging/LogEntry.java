package logging;

/**
 * One line of the app's log file: its category, module, tag and text.
 */
public class LogEntry {

    public String category;

    public String module;

    public String tag;

    public String content;

    /** Done with the entry once it is written: lets go of its text. */
    public void finish() {
        content = null;
    }
}
