package logging;

import android.util.Log;

/**
 * A named business log: each line goes out under the logger's tag as "key: message".
 */
public class BaseLogger {
    public final String tag;
    public final boolean debugOnly;

    public BaseLogger(String tag, boolean debugOnly) {
        this.tag = tag;
        this.debugOnly = debugOnly;
    }

    public void log(String key, String msg) {
        Log.i(tag, key + ": " + msg);
    }
}
