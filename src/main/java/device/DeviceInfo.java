package device;

import android.content.Context;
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
}
