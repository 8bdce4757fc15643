package engine;

import com.kuaishou.krn.instance.JsFramework;

import krnconfig.InstancePoolLogger;

/** Logs an instance cache's lines into the pool's log, tagged with its JS framework. */
public final class InstanceLogger {
    public static final InstanceLogger INSTANCE = new InstanceLogger();

    private InstanceLogger() {
    }

    public void log(JsFramework jsFramework, String message) {
        InstancePoolLogger.INSTANCE.log("[" + jsFramework + "] ==> " + message);
    }
}
