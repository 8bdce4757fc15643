package pagelog;

/**
 * Log tags of the page framework.
 */
public final class LogTags {
    private LogTags() {
    }

    public static String tag(String module) {
        return "Page-" + module;
    }
}
