/*
 * Supplies storage dependencies: the app's shared Gson instance, the configuration service, and
 * directories under the storage root. The service and directory lookups go through ServiceLocator
 * with fixed numeric keys on every call, with no caching.
 */
package app.pagehelper;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;

import app.gson.GsonRegistry;
import storage.StorageSource;
import storage.StorageProvider;
import service.ServiceLocator;
import config.ConfigService;

import kotlin.jvm.internal.Intrinsics;

public final class PageStorageProvider implements StorageSource {

    @Override
    public Gson getGson() {
        // Returned directly, without the patch check the other two methods make.
        return GsonRegistry.kwaiGson;
    }

    @Override
    public ConfigService getConfigService() {
        Object apply = PatchProxy.apply(this, PageStorageProvider.class, "2");
        if (apply != PatchProxyResult.class) {
            return (ConfigService) apply;
        }
        // The cast throws ClassCastException if the object registered under this key is not a
        // ConfigService.
        return (ConfigService) ServiceLocator.get(443836362);
    }

    @Override
    public File getDirInRoot(String subPath) {
        Object applyOneRefs = PatchProxy.applyOneRefs(subPath, this, PageStorageProvider.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (File) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(subPath, "subPath");
        // Delegates the whole path resolution to the located StorageProvider's getDir, passing the
        // sub-path unchanged.
        return ((StorageProvider) ServiceLocator.get(-1504323719)).getDir(subPath);
    }
}
