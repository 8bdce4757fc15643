/*
 * Static logging helpers that send plugin messages to Logs under the MESSAGE_DVA tag, at info
 * level for plain messages and at error level for failures.
 */
package im.plugin;

import com.kwai.robust.PatchProxy;

import galnoren.Logs;

public class PluginLog {

    /**
     * Builds the text "Plugin not loaded when call Class#method" and logs it at info level through
     * logInfo.
     */
    public static void logPluginNotLoaded(String clsName, String methodName) {
        if (PatchProxy.applyVoidTwoRefs(clsName, methodName, null, PluginLog.class, "1")) {
            return;
        }
        logInfo("Plugin not loaded when call " + clsName + "#" + methodName);
    }

    public static void logInfo(String msg) {
        if (PatchProxy.applyVoidOneRefs(msg, null, PluginLog.class, "2")) {
            return;
        }
        Logs.info("MESSAGE_DVA", msg);
    }

    public static void logError(String msg, Exception e) {
        if (PatchProxy.applyVoidTwoRefs(msg, e, null, PluginLog.class, "3")) {
            return;
        }
        Logs.error("MESSAGE_DVA", msg, e);
    }

    /**
     * Like logError but takes any Throwable, for catch blocks that catch Throwable, as in
     * ImPluginBeforeLoadListener.
     */
    public static void logThrowable(String msg, Throwable e) {
        if (PatchProxy.applyVoidTwoRefs(msg, e, null, PluginLog.class, "4")) {
            return;
        }
        Logs.error("MESSAGE_DVA", msg, e);
    }
}
