package com.kwai.sdk.privacy.interceptors;

import android.app.ActivityManager;

import java.util.List;

/**
 * Privacy gate in front of ActivityManager queries: callers ask here instead of the manager.
 */
public class ActivityManagerInterceptor {
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager manager) {
        return manager.getRunningAppProcesses();
    }
}
