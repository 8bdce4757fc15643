// Stands in for the IM SDK's session sync offset store (not served by any registry): the offset
// of the current session sync, 0 until a sync stores one.
package offset;

import android.content.Context;

public final class SessionSyncOffsets {
    private static volatile long syncOffset;

    private SessionSyncOffsets() {
    }

    public static long getSyncOffset(Context context) {
        return syncOffset;
    }
}
