/*
 * Converts millisecond timestamps into whole-day indices, letting PatchProxy supply a replacement
 * result first. Also exposes a Gson Type for List<Long>.
 */
package app.share.action;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public final class DayIndexUtils {
    public static final Type LONG_LIST_TYPE = new com.google.gson.reflect.TypeToken<List<Long>>() {}.getType();

    public static final long toDayIndex(long timestampMs) {
        Object patchResult = PatchProxy.applyLong(DayIndexUtils.class, "5", (Object) null, timestampMs);
        // PatchProxyResult.class marks that no patch answered, so the normal calculation runs.
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).longValue();
        }
        // Zero and negative timestamps map to day 0. Otherwise 57,600,000 ms becomes (57,600,000 +
        // 28,800,000 − 0) / 86,400,000 = 1, so day 1 begins at 16:00 UTC.
        if (timestampMs <= 0L) {
            return 0L;
        }
        // Shift by eight hours (UTC+8) before splitting into whole days
        return (timestampMs + 28800000L - (new Date(0L)).getTime()) / 86400000L;
    }
}
