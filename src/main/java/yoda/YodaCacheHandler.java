/*
 * Cache handler that lets CacheManager measure and clear the Yoda SDK's caches. File lists, paths,
 * cleanable size, QoS level and the clean-start and cleanFiles hooks all pass this handler to
 * StorageCleanUtils. The handler's own logic is in two places: getCacheSize sums four directories
 * under the app files directory, and clean asks the Yoda instance to clear its cache. Those two
 * methods and getTotalCacheSize first let PatchProxy return a replacement result.
 */
package yoda;

import com.kwai.framework.cache.CacheManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.Yoda;

import java.io.File;
import java.util.List;

import app.cache.report.StorageCleanUtils;
import env.AppEnvironment;
import util.files.FileCacheSizer;

public class YodaCacheHandler implements CacheManager.CacheHandler {
    @Override
    public String name() {
        return "YodaSdk_CacheHandler";
    }

    @Override
    public List getFiles(boolean bAppForegrounded) {
        return StorageCleanUtils.getFiles(this, bAppForegrounded);
    }

    @Override
    public void notifyCleanStart(boolean isCleanPlanA) {
        StorageCleanUtils.notifyCleanStart(this, isCleanPlanA);
    }

    @Override
    public void cleanFiles(boolean bAppForegrounded) {
        StorageCleanUtils.cleanFiles(this, bAppForegrounded);
    }

    @Override
    public List getCorePaths(boolean bAppForegrounded) {
        return StorageCleanUtils.getCorePaths(this, bAppForegrounded);
    }

    @Override
    public long getTotalCacheSize() {
        Object result = PatchProxy.apply(this, YodaCacheHandler.class, "3");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        // Always passes false, so the total equals getCacheSize(false).
        return getCacheSize(false);
    }

    @Override
    public long getCleanableSizeBytes(boolean bAppForegrounded) {
        return StorageCleanUtils.getCleanableSizeBytes(this, bAppForegrounded);
    }

    @Override
    public boolean clean(boolean isClearLowStorage, boolean isClearAll) {
        Object result = PatchProxy.applyBooleanBoolean(YodaCacheHandler.class, "2", this, isClearLowStorage, isClearAll);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // Nothing is cleared before the SDK has initialized, and false is returned.
        if (!Yoda.get().hasInit()) {
            return false;
        }
        // isClearAll is checked first, so when both flags are true only clearCache runs and the
        // low-disk path is skipped.
        if (isClearAll) {
            Yoda.get().clearCache();
            return true;
        }
        if (isClearLowStorage) {
            Yoda.get().clearOnLowDiskMode();
            return true;
        }
        // With both flags false, nothing is cleared.
        return false;
    }

    @Override
    public List getCleanablePaths(boolean bAppForegrounded) {
        return StorageCleanUtils.getCleanablePaths(this, bAppForegrounded);
    }

    @Override
    public int getQosLevel(boolean bAppForegrounded) {
        return StorageCleanUtils.getQosLevel(this, bAppForegrounded);
    }

    @Override
    public long getCacheSize(boolean isCleanPlanA) {
        // isCleanPlanA only reaches PatchProxy; the directory sum below does not depend on it.
        Object result = PatchProxy.applyBoolean(YodaCacheHandler.class, "1", this, isCleanPlanA);
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        // Total size of the Yoda cache directories
        return FileCacheSizer.getTotalSize(
                new File(AppEnvironment.appContext.getFilesDir(), "loadingCache"),
                new File(AppEnvironment.appContext.getFilesDir(), "yoda_offline_package"),
                new File(AppEnvironment.appContext.getFilesDir(), "yoda_preload_file"),
                new File(AppEnvironment.appContext.getFilesDir(), "yoda_web_cache"));
    }

    @Override
    public List getWhitePaths(boolean bAppForegrounded) {
        return StorageCleanUtils.getWhitePaths(this, bAppForegrounded);
    }

}
