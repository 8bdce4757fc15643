/*
 * Holds validity data filled by Gson: a duration, a timestamp and a version, with getters for the
 * first two.
 */
package app.cdn;

import com.google.gson.annotations.SerializedName;

public class ValidityInfo {

    @SerializedName("duration")
    public int mDuration;
    @SerializedName("timestamp")
    public long mValidTimestamp;
    @SerializedName("version")
    public int mVersion;

    public int getDuration() {
        return mDuration;
    }

    public long getValidTimestamp() {
        return mValidTimestamp;
    }
}
