/*
 * Gives the Android release string, along with one shared instance.
 */
package utils;

import android.os.Build;

/** The system's version. */
public final class SystemInfo {

    private static final SystemInfo INSTANCE = new SystemInfo();

    private SystemInfo() {
    }

    public static SystemInfo get() {
        return INSTANCE;
    }

    /**
     * Static, so it needs no instance from get().
     */
    public static String getOsVersion() {
        // The user-visible release name, not the SDK level number.
        return Build.VERSION.RELEASE;
    }
}
