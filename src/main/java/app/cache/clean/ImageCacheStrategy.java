/*
 * Exposes the Fresco image pipeline's disk cache to CacheCleanManager as a cleanable named
 * imageCache. Eight methods pass this object and their flag unchanged to StorageCleanUtils: the
 * path, file, cleanable-size, QoS, clean-start and clean-files methods. Both disk usage overloads
 * and cleanCache go straight to Fresco.getImagePipeline(). Those three first ask PatchProxy, and
 * return its value whenever it is not the PatchProxyResult.class sentinel.
 */
package app.cache.clean;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kwai.framework.cache.CacheCleanManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import java.util.List;

import app.cache.report.StorageCleanUtils;

public class ImageCacheStrategy implements CacheCleanManager.CacheCleanable {

    @Override public String name() {
        return "imageCache";
    }

    /**
     * Returns a raw List, whatever StorageCleanUtils builds for this strategy.
     */
    @Override public List getFiles(boolean param) {
        return StorageCleanUtils.getFiles(this, param);
    }

    @Override public void notifyCleanStart(boolean param) {
        StorageCleanUtils.notifyCleanStart(this, param);
    }

    @Override public long getCleanableSizeBytes(boolean param) {
        return StorageCleanUtils.getCleanableSizeBytes(this, param);
    }

    @Override public List getWhitePaths(boolean param) {
        return StorageCleanUtils.getWhitePaths(this, param);
    }

    @Override public List getCleanablePaths(boolean param) {
        return StorageCleanUtils.getCleanablePaths(this, param);
    }

    @Override public int getQosLevel(boolean param) {
        return StorageCleanUtils.getQosLevel(this, param);
    }

    @Override public List getCorePaths(boolean param) {
        return StorageCleanUtils.getCorePaths(this, param);
    }

    @Override public void cleanFiles(boolean param) {
        StorageCleanUtils.cleanFiles(this, param);
    }

    @Override public long getDiskUsageBytes() {
        Object result = PatchProxy.apply(this, ImageCacheStrategy.class, "3");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        return Fresco.getImagePipeline().getUsedDiskCacheSize();
    }

    /**
     * The flag reaches only PatchProxy, so without an override both overloads give the same used
     * disk cache size.
     */
    @Override public long getDiskUsageBytes(boolean param) {
        Object result = PatchProxy.applyBoolean(ImageCacheStrategy.class, "1", this, param);
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        return Fresco.getImagePipeline().getUsedDiskCacheSize();
    }

    /**
     * Neither flag changes what happens. Both are only logged, clearDiskCaches is called with no
     * completion callback, and true is returned every time the body runs.
     */
    @Override public boolean cleanCache(boolean isDiskUnSufficient, boolean isManual) {
        Object result = PatchProxy.applyBooleanBoolean(ImageCacheStrategy.class, "2", this, isDiskUnSufficient, isManual);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        KLogger.d("ImageManagerInitModule", "cleanCache called, isDiskUnSufficient: " + isDiskUnSufficient + ", isManual:" + isManual +", current usedDiskCacheSize: " + Fresco.getImagePipeline().getUsedDiskCacheSize());
        Fresco.getImagePipeline().clearDiskCaches();
        return true;
    }
}
