package env;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/**
 * The app's run environment: its context, the device id and the service id whose token the
 * requests carry. init(Context) is called once when the app starts.
 */
public class AppEnvironment {
    public static final String DEFAULT_SERVICE_ID = "kuaishou.syvora.llmerchant";

    public static Context appContext;
    public static String deviceId;
    public static String packageName;
    private static final AppEnvironment sCurrent = new AppEnvironment();

    private static String sServiceId = DEFAULT_SERVICE_ID;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appconfig.AppContextHolder.context = appContext;
        packageName = appContext.getPackageName();
        SharedPreferences prefs = appContext.getSharedPreferences("app_environment", Context.MODE_PRIVATE);
        deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = "ANDROID_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("device_id", deviceId).apply();
        }
    }

    public static AppEnvironment get() {
        return sCurrent;
    }

    public static AppEnvironment current() {
        return sCurrent;
    }

    /** Test channels surface errors that release builds only log. */
    public boolean isTestChannel() {
        return false;
    }

    public Context getContext() {
        return appContext;
    }

    /** True in a debuggable build of the app. */
    public static boolean isDebug() {
        return appContext != null
                && (appContext.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isTestEnv() {
        return false;
    }

    public static void setServiceId(String serviceId) {
        sServiceId = serviceId;
    }

    public static String getServiceId() {
        return sServiceId;
    }

    /** The param name of the service token, e.g. "kuaishou.syvora.llmerchant_st". */
    public static String getServiceTokenKey() {
        return sServiceId + "_st";
    }
}
