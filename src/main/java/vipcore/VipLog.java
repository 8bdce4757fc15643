/*
 * One shared VipLog writes each VIP message to Android's info log under the caller's tag.
 */
package vipcore;

import android.util.Log;

/**
 * The VIP feature's log.
 */
public final class VipLog {

    private static final VipLog INSTANCE = new VipLog();

    private VipLog() {
    }

    public static VipLog get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
