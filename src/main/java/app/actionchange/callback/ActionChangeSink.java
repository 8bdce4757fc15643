/*
 * Declares seven callbacks that each receive a processUniqueId plus a category and an action. They
 * differ in what else is passed, such as a value, an extra string, an integer id and timestamp, or
 * boolean flags like async, existed, seq, trigger and enabled.
 */
package app.actionchange.callback;

public interface ActionChangeSink {
    void onActionChange(String processUniqueId, String category, String action, String value,
        int id, boolean existed, boolean async, int timestamp);

    void onBatch(String processUniqueId, String category, String action, String value,
        boolean async, String extra, int id);

    void onRecord(String processUniqueId, String category, String action, String value,
        String extra, int id);

    void onSnapshot(String processUniqueId, String category, String action, String value,
        String extra, int id, boolean seq, boolean trigger, int timestamp);

    void onTimeline(String processUniqueId, String category, String action, int id);

    void onEvent(String processUniqueId, String category, String action, String value);

    void onToggle(String processUniqueId, boolean enabled, String category, String action);
}
