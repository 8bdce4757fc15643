package bindinfo;

import android.content.Context;
import env.AppEnvironment;

/** The phone bound to the last account on this device, to prefill the phone login. */
public final class BindInfoProvider {
    private BindInfoProvider() {
    }

    public static String getBindMobileCountryCode() {
        return prefs("bind_country_code");
    }

    public static String getBindPhone() {
        return prefs("bind_phone");
    }

    private static String prefs(String key) {
        return AppEnvironment.appContext.getSharedPreferences("bind_info", Context.MODE_PRIVATE).getString(key, null);
    }
}
