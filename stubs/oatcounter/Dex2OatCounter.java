package oatcounter;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/**
 * Stand-in for the plugin host's (Dva) count of failed feature loads and installs, which its
 * dex2oat policy reads on the next start. Kept in the prefs file "dva_dex2oat_counter".
 */
public final class Dex2OatCounter {
    private static final String LOAD = "loadFailureCount";
    private static final String INSTALL = "installFailureCount";

    private Dex2OatCounter() {
    }

    private static SharedPreferences prefs() {
        return AppEnvironment.getAppContext().getSharedPreferences("dva_dex2oat_counter", Context.MODE_PRIVATE);
    }

    public static int getLoadFailureCount() {
        return prefs().getInt(LOAD, 0);
    }

    public static void setLoadFailureCount(int count) {
        prefs().edit().putInt(LOAD, count).apply();
    }

    public static int getInstallFailureCount() {
        return prefs().getInt(INSTALL, 0);
    }

    public static void setInstallFailureCount(int count) {
        prefs().edit().putInt(INSTALL, count).apply();
    }
}
