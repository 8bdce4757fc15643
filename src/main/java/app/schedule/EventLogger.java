/*
 * Forwards named events with string parameters to KrnHub.log, but only while the static enabled
 * flag is true.
 */
package app.schedule;

import com.kwai.robust.PatchProxy;

import java.util.HashMap;

import krn.KrnHub;

public class EventLogger {

    /**
     * Public and mutable, so any caller can turn logging off for the whole process. It starts as
     * true.
     */
    public static boolean enabled = true;

    public static void log(String event, HashMap<String,String> params) {
        // When the PatchProxy hook reports it handled the call, the method returns without
        // logging.
        if (PatchProxy.applyVoidTwoRefs(event,params, null, EventLogger.class, "1")) {
            return;
        }
        if (enabled) {
            // 将事件和参数转交给 KrnHub
            KrnHub.log(event, params);
        }
    }
}
