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
    public static AppEnvironment current = new AppEnvironment();

    private static String sServiceId = DEFAULT_SERVICE_ID;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = appContext.getSharedPreferences("app_environment", Context.MODE_PRIVATE);
        deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = "ANDROID_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("device_id", deviceId).apply();
        }
    }

    public static AppEnvironment get() {
        return current;
    }

    public Context getContext() {
        return appContext;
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
