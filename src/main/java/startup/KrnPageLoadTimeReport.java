package startup;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The start-up debug log: while enabled, each line is kept in preCache as well as logged, so a
 * slow cold start can attach them to its start-up event.
 */
public final class KrnPageLoadTimeReport {
    public static volatile boolean isEnabled = true;

    public static final List<String> preCache = Collections.synchronizedList(new ArrayList<>());

    private KrnPageLoadTimeReport() {}

    public static void debug(String tag, String message) {
        Log.d(tag, message);
        if (isEnabled) {
            preCache.add(tag + ": " + message);
        }
    }
}
