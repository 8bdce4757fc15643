// Stands in for the IM SDK's thread helper (not served by any registry): posts work to the main
// thread.
package commons;

import android.os.Handler;
import android.os.Looper;

public final class Threads {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Threads() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
