package kcregistry;

import script.LogValue;

/**
 * Stand-in for the ad-log collector's script engine (not served): one KC log that a script
 * registered through onKCLog, with its two value expressions.
 */
public class RegisteredLog {
    public final int code;
    public final String label;
    public final LogValue first;
    public final LogValue second;

    public RegisteredLog(int code, String label, LogValue first, LogValue second) {
        this.code = code;
        this.label = label;
        this.first = first;
        this.second = second;
    }

    /** The numeric code of a KC log key, or -1 when the key is not a number. */
    public static int codeOf(String key) {
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
