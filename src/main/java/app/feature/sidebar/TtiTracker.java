/*
 * Rewrites every timing in the caller's map in place, so each value becomes the first-click time
 * plus ApmTracker's conversion of the old value. It then serializes the map to JSON and stores
 * that string in the ButtonData under the key passed as text. The caller's map keeps the rewritten
 * values after the call.
 */
package app.feature.sidebar;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.apm.ApmTracker;

import json.ButtonData;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import json.GsonUtil2;

/**
 * Shifts recorded timestamps using the ApmTracker conversion and reports them as JSON.
 */
public final class TtiTracker {

    @NotNull
    public static final TtiTracker INSTANCE = new TtiTracker();

    @NotNull
    public static final TtiLogBiz logBizProvider = new TtiLogBiz();

    public final long offsetElapsed(long wallTimeMs, long nowTimeMs) {
        Object result = PatchProxy.applyLongLong(TtiTracker.class, "6", this, wallTimeMs, nowTimeMs);
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        long offset = ApmTracker.getInstance().convertTimestamp(wallTimeMs);
        // For example, if convertTimestamp returns -200 for a value and nowTimeMs is 1000, the
        // result is 800.
        return nowTimeMs + offset;
    }

    public final void reportTimings(
        ButtonData log,
        long firstClickTime,
        HashMap<String, Long> timings,
        String text) {
        if (PatchProxy.isSupport(TtiTracker.class) && PatchProxy.applyVoidFourRefs(log, firstClickTime, timings, text, this, TtiTracker.class, "5")) {
            return;
        }
        // Calling put on keys already present doesn't change a HashMap's structure, so iteration
        // goes on safely; a null value would throw NullPointerException when unboxed.
        for (Map.Entry<String, Long> entry : timings.entrySet()) {
            long wallTime = entry.getValue().longValue();
            timings.put(entry.getKey(), offsetElapsed(wallTime, firstClickTime));
        }
        String text2 = GsonUtil2.toJson(timings, String.class, Long.TYPE);
        log.put(text, text2);
    }
}
