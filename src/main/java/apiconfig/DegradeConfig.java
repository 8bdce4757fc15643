package apiconfig;

import com.google.gson.annotations.SerializedName;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import java.util.List;
import java.util.Map;

/** The request-degrade part of the key config: whether degrading is switched on, and for which paths at which timings. */
public class DegradeConfig {
    @SerializedName("enabled")
    public boolean mEnabled;

    /** Paths that are degraded, each with the request timings at which it is. */
    @SerializedName("pathTimings")
    public Map<String, List<RequestTiming>> mPathTimings;

    public boolean isEnabled() {
        return mEnabled;
    }

    /** Whether the path is degraded at this timing: only while degrading is on and the path lists the timing. */
    public Match match(String path, RequestTiming timing) {
        List<RequestTiming> timings = mPathTimings == null ? null : mPathTimings.get(path);
        return new Match(mEnabled && timings != null && timings.contains(timing));
    }

    /** The answer of match(). */
    public static final class Match {
        private final boolean mDegraded;

        Match(boolean degraded) {
            mDegraded = degraded;
        }

        public boolean isDegraded() {
            return mDegraded;
        }
    }
}
