package cn.vimfung.luascriptcore;

import android.util.Log;

/**
 * Stand-in for LuaScriptCore's native side (the Lua engine that runs on-device inference
 * scripts). There is no Lua engine here: a pre-warm loads nothing and is only logged.
 */
public final class LuaNativeUtil {
    private static final String TAG = "LuaNativeUtil";

    private LuaNativeUtil() {
    }

    /** Pre-warms the script of one id of a task; never throws. */
    public static void safelyPreWarm(String taskId, String id) {
        Log.i(TAG, "preWarm " + taskId + " " + id + ": no Lua engine");
    }
}
