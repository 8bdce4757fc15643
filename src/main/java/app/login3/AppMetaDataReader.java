/*
 * Reads a string value from the application's manifest meta-data. The key KWAI_APP_ID is answered
 * from fixed values instead, and any lookup failure gives null.
 */
package app.login3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import auth.KrnPageLoadTimeReport;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnvironment;

import androidx.annotation.NonNull;

public class AppMetaDataReader {

    public static String getMetaValue(KrnPageLoadTimeReport report, @NonNull Context context, String key) {
        Object result = PatchProxy.applyThreeRefs(report, context, key, null, AppMetaDataReader.class, "1");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // This key never touches the PackageManager; the choice depends only on the overseas and
        // test-environment flags both being true.
        if ("KWAI_APP_ID".equals(key)) {
            return (AppEnvironment.isOverseas() && AppEnvironment.isTestEnv()) ? "string/KWAI_APP_ID_PLACEHOLDER_1" : "string/KWAI_APP_ID_PLACEHOLDER_2";
        }

        String value = null;
        try {
            // Any Throwable, such as a missing package or absent meta-data bundle, is swallowed
            // and null is returned.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(key);
        } catch (Throwable e) {
        }
        return value;
    }


}
