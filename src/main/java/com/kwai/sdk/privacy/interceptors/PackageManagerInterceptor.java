package com.kwai.sdk.privacy.interceptors;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Privacy gate in front of PackageManager queries: callers ask here instead of the manager.
 */
public class PackageManagerInterceptor {
    public static PackageInfo getPackageInfo(PackageManager manager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, flags);
    }
}
