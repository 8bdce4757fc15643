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

    /** Keeps the user last logged in on this device, its quick-login token and when the token expires. */
    public static void setQuickLogin(String userId, String token, long expireTime) {
        prefs().edit().putString("quick_login_user", userId).putString("quick_login_token", token)
                .putLong("quick_login_expire", expireTime).apply();
    }

    /** Whether the user agreed to the privacy policy (the flag privacy.PermissionGate reads). */
    public static boolean isAgreed() {
        return privacy.PermissionGate.isAgreed();
    }

    public static void setAgreed(boolean agreed) {
        AppEnvironment.appContext.getSharedPreferences("krn", Context.MODE_PRIVATE).edit()
                .putBoolean("agreePrivacy", agreed).apply();
    }

    /** Whether the device's store can be read (the app has started). */
    public static boolean isAvailable() {
        return AppEnvironment.appContext != null;
    }

    /** The token that lets the last user log in again on this device (history login). */
    public static String getToken() {
        return getDeviceToken();
    }

    public static long getExpireTime() {
        return prefs().getLong("quick_login_expire", 0);
    }

    public static String getUserId() {
        return prefs().getString("quick_login_user", null);
    }

    public static String getDeviceToken() {
        return prefs().getString("quick_login_token", null);
    }

    /** Keeps the platform (request code) of the last third-party login. */
    public static void recordRequestCode(int requestCode) {
        prefs().edit().putInt("login_request_code", requestCode).apply();
    }

    public static void setLoginTime(long time) {
        prefs().edit().putLong("login_time", time).apply();
    }
}
