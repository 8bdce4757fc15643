package identity;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import env.AppEnvironment;

/** The device's identities: the SDK name and EGID the device-id SDK assigned, and its country. */
public final class DeviceIdentity {

    private DeviceIdentity() {
    }

    /** The device-id SDK's name, "" until it has named itself. */
    public static String getSdkName() {
        return UserPreferences.preferences.getString("device_sdk_name", "");
    }

    /** The EGID the device-id SDK assigned, "" before it has. */
    public static String getEGID() {
        return UserPreferences.preferences.getString("egid", "");
    }

    /** The SIM's or network's country (ISO 3166 two letters, upper case), else the locale's. */
    public static String getCountryIso() {
        TelephonyManager telephony =
                (TelephonyManager) AppEnvironment.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        if (iso == null || iso.isEmpty()) {
            iso = telephony == null ? null : telephony.getNetworkCountryIso();
        }
        if (iso == null || iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        return iso.toUpperCase(Locale.US);
    }
}
