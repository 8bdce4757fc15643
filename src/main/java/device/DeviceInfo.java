package device;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import env.AppEnvironment;
import java.lang.reflect.Type;

/** The accounts saved on this device, as JSON in the preferences file "device_info". */
public final class DeviceInfo {
    private static final String KEY = "saved_accounts";
    private static final Gson GSON = new Gson();

    private DeviceInfo() {
    }

    public static <T> T read(Type type) {
        String json = AppEnvironment.appContext.getSharedPreferences("device_info", Context.MODE_PRIVATE).getString(KEY, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void write(Object value) {
        AppEnvironment.appContext.getSharedPreferences("device_info", Context.MODE_PRIVATE).edit()
                .putString(KEY, value == null ? null : GSON.toJson(value)).apply();
    }

    private static SharedPreferences prefs() {
        return AppEnvironment.appContext.getSharedPreferences("device_info", Context.MODE_PRIVATE);
    }

    /** Keeps the user last logged in on this device and its quick-login token. */
    public static void setQuickLogin(String userId, String token) {
        prefs().edit().putString("quick_login_user", userId).putString("quick_login_token", token).apply();
    }

    public static String getUserId() {
        return prefs().getString("quick_login_user", null);
    }

    public static String getDeviceToken() {
        return prefs().getString("quick_login_token", null);
    }

    public static void setLoginTime(long time) {
        prefs().edit().putLong("login_time", time).apply();
    }
}
