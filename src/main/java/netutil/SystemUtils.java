/*
 * Reads the app's label, version name and current locale from the given context; nothing is
 * cached.
 */
package netutil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * App and device facts read from the system.
 */
public class SystemUtils {
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        // loadLabel falls back to the package name when no label is set.
        return label == null ? "" : label.toString();
    }

    /**
     * Empty when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for basic package info only; a null versionName is returned as empty.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static Locale getLocale(Context context) {
        // The first entry of the locale list is the user's primary locale; getLocales needs API 24
        // or later.
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
