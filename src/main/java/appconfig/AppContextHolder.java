package appconfig;

import android.content.Context;

/**
 * The process-wide app context, app info and debug switch that global helpers read. The context
 * is set when the app starts (env.AppEnvironment.init).
 */
public final class AppContextHolder {
    public static Context context;
    public static String appInfo = "";
    public static boolean debugMode;

    private AppContextHolder() {
    }
}
