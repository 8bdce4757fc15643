package com.velbeno.gifshow.log;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 235926779; the IM share panel logs through it.
 */
public class LogHelper {
    private static final LogHelper INSTANCE = new LogHelper();

    public static LogHelper get() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
