/*
 * Holds static sub-service configuration and helpers. isEnabled and release read the shared
 * SubServiceConfig, treating a missing config as disabled with nothing to release. getInstallInfo
 * reports whether a package is installed and, if so, its version name. A default StatsFactory and
 * a fixed list of three package names are also exposed.
 */
package app.wake;

import android.content.Context;

import collections.CollectionUtils;

import com.kwai.sdk.privacy.interceptors.PackageManagerInterceptor;

import com.google.gson.JsonObject;

import java.util.List;

import matrix.api.Releasable;
import matrix.api.StatsFactory;
import matrix.impl.StatsFactoryImpl;
import matrix.service.SubServiceConfig;

public final class WakeConfigs {

    public static SubServiceConfig config;

    public static final WakeConfigs INSTANCE = new WakeConfigs();

    public static StatsFactory reporterFactory = new StatsFactoryImpl();

    public static final List<String> PACKAGES = CollectionUtils.listOf(new String[]{"com.smile.gifmaker",
            "com.kuaishou.nebula", "com.yuncheapp.android.pearl"});

    public final boolean isEnabled() {
        SubServiceConfig current = config;
        // Both a null config and a config with enabled false give false.
        return current != null && current.enabled;
    }

    public final void release() {
        SubServiceConfig current = config;
        if (current != null) {
            Releasable releasable = current.releasable;
            if (releasable != null) {
                releasable.release();
            }
        }
    }

    public final JsonObject getInstallInfo(Context context, String packageName) {
        JsonObject json = new JsonObject();
        // Any failure, including a missing package, leaves only install=false in the JSON. On
        // success, it holds version_name and install=true.
        try {
            json.addProperty("version_name",
                    PackageManagerInterceptor.getPackageInfo(context.getPackageManager(), packageName, 0).versionName);
            json.addProperty("install", Boolean.TRUE);
        } catch (Throwable e) {
            json.addProperty("install", Boolean.FALSE);
        }
        return json;
    }
}
