// Stands in for the IM SDK's group table counter (not served by any registry): how many groups
// the signed-in user's IM database holds. No IM database is here; the SDK's sync sets the count.
package storage;

import android.content.Context;

public class GroupCounter {
    private static final GroupCounter INSTANCE = new GroupCounter();

    private volatile int count;

    public static GroupCounter getInstance(Context context) {
        return INSTANCE;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
