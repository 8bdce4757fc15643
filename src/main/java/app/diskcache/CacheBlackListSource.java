package app.diskcache;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import env.AppEnvironment;

/**
 * The storage roots that cache paths are written relative to: the app's internal package
 * directory and its package directory on shared storage.
 */
public final class CacheBlackListSource {

    public static final CacheBlackListSource INSTANCE = new CacheBlackListSource();

    private CacheBlackListSource() {
    }

    private static Context context() {
        return AppEnvironment.appContext;
    }

    /** e.g. /data/user/0/<package>. */
    public String getInnerPackageRoot() {
        return context().getFilesDir().getParent();
    }

    /** e.g. /storage/emulated/0/Android/data/<package>; the inner root when there is no shared storage. */
    public String getSdCardPackageRoot() {
        File external = context().getExternalFilesDir(null);
        return external == null ? getInnerPackageRoot() : external.getParent();
    }

    public String getRootPath() {
        return getInnerPackageRoot();
    }

    public String getAlternateRootPath() {
        return getSdCardPackageRoot();
    }

    /** The disk-cache switches kept on the device (cache config, user-like data, extra paths). */
    public SharedPreferences getPrefs() {
        return context().getSharedPreferences("ddc_switch_config", Context.MODE_PRIVATE);
    }
}
