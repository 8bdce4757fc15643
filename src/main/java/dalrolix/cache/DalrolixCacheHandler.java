/*
 * Connects the Dalrolix resource directory to the cache manager's handler contract. clearCache
 * clears the directory from DalrolixResources.getResourceDir() through FileCacheSizer.clearDir,
 * and getCacheSize sums its tree size. Each of these first lets PatchProxy take the call. The
 * storage-cleaning queries for files, core, cleanable and white paths, sizes, QoS level and
 * whether to clean all pass this handler and their flags, unchanged, to StorageCleanUtils, which
 * computes the answer.
 */
package dalrolix.cache;

import com.kwai.framework.cache.CacheManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.cache.report.StorageCleanUtils;

import java.util.List;

import util.files.FileCacheSizer;

/**
 * Lets CacheManager measure and clear the Dalrolix resource folder, the same directory that
 * DalrolixResources.getResourceDir() returns.
 */
public class DalrolixCacheHandler implements CacheManager.CacheHandler {
    public DalrolixCacheHandler() {
    }

    @Override
    public String name() {
        return "Dalrolix_CacheHandler";
    }

    @Override
    public void clearCache(boolean flag) {
        // A true result means the hook ran in place of the body, so the directory is not cleared.
        // The flag reaches only the hook.
        if (!PatchProxy.applyVoidBoolean(DalrolixCacheHandler.class, "1", this, flag)) {
            FileCacheSizer.clearDir(DalrolixResources.getResourceDir());
        }
    }

    @Override
    public long getCacheSize() {
        Object result = PatchProxy.apply(this, DalrolixCacheHandler.class, "2");
        // PatchProxyResult.class is the sentinel for "no hook answered". Any other result is taken
        // as the size, read through Number so any boxed numeric type works.
        if (result != PatchProxyResult.class) {
            return ((Number)result).longValue();
        } else {
            return FileCacheSizer.treeSize(DalrolixResources.getResourceDir());
        }
    }

    @Override
    public List getFiles(boolean flag) {
        return StorageCleanUtils.getFiles(this, flag);
    }

    @Override
    public void cleanFiles(boolean flag) {
        StorageCleanUtils.cleanFiles(this, flag);
    }

    @Override
    public List getCorePaths(boolean flag) {
        return StorageCleanUtils.getCorePaths(this, flag);
    }

    @Override
    public long getCleanableSizeBytes(boolean flag) {
        return StorageCleanUtils.getCleanableSizeBytes(this, flag);
    }

    @Override
    public boolean shouldClean(boolean flag, boolean otherFlag) {
        return StorageCleanUtils.shouldClean(this, flag, otherFlag);
    }

    @Override
    public List getCleanablePaths(boolean flag) {
        return StorageCleanUtils.getCleanablePaths(this, flag);
    }

    @Override
    public int getQosLevel(boolean flag) {
        return StorageCleanUtils.getQosLevel(this, flag);
    }

    @Override
    public long getSizeBytes(boolean flag) {
        return StorageCleanUtils.getSizeBytes(this, flag);
    }

    @Override
    public List getWhitePaths(boolean flag) {
        return StorageCleanUtils.getWhitePaths(this, flag);
    }
}
