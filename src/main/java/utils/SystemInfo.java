package utils;

import android.os.Build;

/** The system's version. */
public final class SystemInfo {

    private SystemInfo() {
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
