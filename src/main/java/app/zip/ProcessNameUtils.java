/*
 * Finds the current process's name by matching its pid against the running app processes, which
 * are read through a privacy interceptor. The first non-empty name found is cached in processName.
 */
package app.zip;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.kwai.sdk.privacy.interceptors.ActivityManagerInterceptor;

import java.util.List;

public class ProcessNameUtils {

    public static String processName;

    public static String cachedName1;
    public static String cachedName2;
    public static String cachedName3;

    public static String getProcessName(Context context) {
        // Once a name is cached, later calls skip the ActivityManager query. An empty result is
        // never cached, so a failed lookup is retried on the next call.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager == null) {
                return "";
            }
            List<ActivityManager.RunningAppProcessInfo> appProcessList =
                    ActivityManagerInterceptor.getRunningAppProcesses(mActivityManager);
            if (appProcessList != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
                    if (appProcess.pid == pid) {
                        return processName = appProcess.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No matching pid, a null process list or an exception all give an empty string.
        return "";
    }
}
