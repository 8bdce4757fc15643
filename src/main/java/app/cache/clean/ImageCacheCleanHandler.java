/*
 * Reports and clears the Fresco image pipeline's disk cache for AppStorageManager.
 * getCacheSizeBytes reads the pipeline's used disk cache size. cleanCache starts an asynchronous
 * clear through DiskCachesClearer and hands it a ClearDiskCachesCallback, so completion is known
 * only through that callback. On success the callback tells AppStorageManager the IMAGE_CACHE
 * handler finished, while cancel and failure only log. getCacheSizeBytes, cleanCache and the three
 * callback methods first ask PatchProxy, and skip their own body when it supplies a result other
 * than the PatchProxyResult.class sentinel.
 */
package app.cache.clean;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.DiskCachesClearer;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.kwai.framework.cache.AppStorageManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

public class ImageCacheCleanHandler implements AppStorageManager.StorageCleanHandler {
  @Override
  public String getName()
  {
    return AppStorageManager.StorageCleanHandlerNames.IMAGE_CACHE.value;
  }

  @Override
  public String getFtName()
  {
    return AppStorageManager.StorageFTNames.IMAGE.value;
  }
  @Override public long getCacheSizeBytes() {
    Object result = PatchProxy.apply(this, ImageCacheCleanHandler.class, "2");
    if (result != PatchProxyResult.class) {
      return ((Number) result).longValue();
    }
    return Fresco.getImagePipeline().getUsedDiskCacheSize();
  }

  @Override public boolean cleanCache() {
    Object result = PatchProxy.apply(this, ImageCacheCleanHandler.class, "1");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    KLogger.d("ImageManagerInitModule", "cleanCache called by AppStorageManager, current usedDiskCacheSize: " + Fresco.getImagePipeline().getUsedDiskCacheSize());
    DiskCachesClearer.clearDiskCachesAsync(Fresco.getImagePipeline(), new ClearDiskCachesCallback());
    // Returns true once the clear is scheduled, before it has finished, and the size logged above
    // is the size before clearing.
    return true;
  }

  private class ClearDiskCachesCallback implements DiskCachesClearer.Callback {

    @Override
    public void onCanceled()
    {
      if (PatchProxy.applyVoid(this, ClearDiskCachesCallback.class, "2")) {
        return;
      }
      KLogger.d("ImageManagerInitModule", "clearDiskCachesAsync canceled");
    }

    @Override
    public void onSuccess()
      {
          if (PatchProxy.applyVoid(this, ClearDiskCachesCallback.class, "1")) {
              return;
          }
          KLogger.d("ImageManagerInitModule", "clearDiskCachesAsync success");
          // Uses the same IMAGE_CACHE value that getName returns.
          AppStorageManager.onStorageCleaned(AppStorageManager.StorageCleanHandlerNames.IMAGE_CACHE.value);
      }

    @Override
    public void onFailure(Exception e)
    {
      if (PatchProxy.applyVoidOneRefs(e, this, ClearDiskCachesCallback.class, "3")) {
        return;
      }
      KLogger.d("ImageManagerInitModule", "clearDiskCachesAsync error");
    }
  }

  @Override
  public String getCacheKey()
  {
    return "kwaiImage";
  }
}
