package trace;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * The time trace of one share: each mark records the milliseconds since the share began, and what
 * the share's picture went through (its kind, and whether a handler replaced it).
 */
public class KrnHub {
    private final long startTime = SystemClock.elapsedRealtime();
    private final Map<String, Long> costs = new HashMap<>();
    /** "bigPicture" or "cover". */
    public String picType;
    /** True once a bitmap handler gave back another picture than the one loaded. */
    public boolean bitmapChanged;

    public synchronized void mark(String name) {
        costs.put(name, SystemClock.elapsedRealtime() - startTime);
    }

    /** The milliseconds since the share began when name was marked; 0 if it was not. */
    public synchronized long getCost(String name) {
        Long cost = costs.get(name);
        return cost == null ? 0 : cost;
    }
}
