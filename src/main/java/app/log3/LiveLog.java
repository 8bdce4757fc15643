/*
 * Static logging hook that prepends a fixed prefix to the tag and forwards the message to the
 * installed LogSink at info level. It drops messages while no sink is set.
 */
package app.log3;

import com.kwai.robust.PatchProxy;

public class LiveLog {
    public static LogSink sink;
    public static String prefix = "[WayneLog]Live ";

    public static void log(@androidx.annotation.NonNull String tag, @androidx.annotation.NonNull String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, null, LiveLog.class, "1")) {
            return;
        }
        // The sink is a public static field, so it can be set or cleared at any time and each call
        // reads it afresh.
        if (sink != null) {
            sink.i(prefix + tag, message);
        }
    }
}
