// Stands in for the IM SDK's sync store (not served by any registry): the business whose IM
// database is used (null: the main business) and the last sync sequence, 0 until a sync stores one.
package storage;

import android.content.Context;

public class ImDatabase {
    private static final ImDatabase INSTANCE = new ImDatabase();

    /** The business type that UserImDatabase.getInstance is given. */
    public String userId;

    private volatile long syncSeq;

    public static ImDatabase getInstance(Context context) {
        return INSTANCE;
    }

    public long getSyncSeq() {
        return syncSeq;
    }
}
