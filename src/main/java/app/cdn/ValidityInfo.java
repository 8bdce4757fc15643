package app.cdn;

import gi.c_2;

/**
 * Maps duration, timestamp and version; the getters expose only the first two.
 */
public class ValidityInfo {

    @c_2("duration")
    public int mDuration;
    @c_2("timestamp")
    public long mValidTimestamp;
    @c_2("version")
    public int mVersion;

    public int getDuration() {
        return mDuration;
    }

    public long getValidTimestamp() {
        return mValidTimestamp;
    }
}
