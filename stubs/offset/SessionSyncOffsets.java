// Stands in for the IM SDK's session sync offset store (not served by any registry): per business,
// where the last session sync stopped (0 until a sync stores one), the server's client data status
// and the sync type; and whether a session sync was asked for while it could not run.
package offset;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionSyncOffsets {
    private static final Map<String, Long> OFFSETS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> CLIENT_DATA_STATUS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> SYNC_TYPES = new ConcurrentHashMap<>();
    private static volatile boolean syncRequested;

    private SessionSyncOffsets() {
    }

    private static String key(String subBiz) {
        return subBiz == null ? "" : subBiz;
    }

    public static long getSyncOffset(Context context) {
        return getOffset(null);
    }

    public static long getOffset(String subBiz) {
        Long offset = OFFSETS.get(key(subBiz));
        return offset == null ? 0 : offset;
    }

    public static void setOffset(String subBiz, long offset) {
        OFFSETS.put(key(subBiz), offset);
    }

    public static void clear(String subBiz) {
        OFFSETS.remove(key(subBiz));
        CLIENT_DATA_STATUS.remove(key(subBiz));
    }

    public static void setClientDataStatus(String subBiz, int status) {
        CLIENT_DATA_STATUS.put(key(subBiz), status);
    }

    /** The sync type a session list request names: 0, a plain sync, unless one was set. */
    public static int getSyncType(String subBiz) {
        Integer type = SYNC_TYPES.get(key(subBiz));
        return type == null ? 0 : type;
    }

    /** Notes that a session sync is wanted; the next sync in the background then runs. */
    public static void requestSessionSync() {
        syncRequested = true;
    }

    public static boolean needSyncSession() {
        return syncRequested;
    }
}
