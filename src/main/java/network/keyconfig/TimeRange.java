/*
 * Gson-mapped time span with a start and an end, plus a containment check.
 */
package network.keyconfig;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

public class TimeRange {
    @SerializedName("end")
    public long mEnd;
    @SerializedName("start")
    public long mStart;

    public TimeRange(long start, long end) {
        if (!PatchProxy.applyVoidLongLong(TimeRange.class, "1", this, start, end)) {
            this.mStart = start;
            this.mEnd = end;
        }
    }

    /**
     * Both ends are inclusive: with start 10 and end 20, times 10 and 20 match and 21 does not. If
     * start exceeds end, no time matches.
     */
    public boolean contains(long time) {
        return this.mStart <= time && time <= this.mEnd;
    }

    public TimeRange() {
    }
}
