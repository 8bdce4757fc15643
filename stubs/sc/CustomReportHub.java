package sc;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the hub that React Native's custom report events
 * go through: getInstance() is the hub, reporter the reporter installed in it, installed whether one is installed.
 */
public final class CustomReportHub {
    private static final CustomReportHub INSTANCE = new CustomReportHub();

    public Reporter reporter;
    public boolean installed;

    public static CustomReportHub getInstance() {
        return INSTANCE;
    }

    /** Receives custom report events: plain, by root tag, and by root and view tag. */
    public interface Reporter {
        void reportCustomEvent(String key, Object value);

        void reportCustomEventWithRootTag(int rootTag, String key, Object value);

        void reportCustomEventWithTags(int viewTag, int rootTag, String key, Object value);
    }
}
