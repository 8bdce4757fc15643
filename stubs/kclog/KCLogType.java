package kclog;

/**
 * Stand-in for the ad-log collector's script engine (not served): a KC log kind that scripts name
 * as KCLog.xxx, with its numeric key and its label.
 */
public class KCLogType {
    public final int key;
    public final String label;

    public KCLogType(int key, String label) {
        this.key = key;
        this.label = label;
    }
}
