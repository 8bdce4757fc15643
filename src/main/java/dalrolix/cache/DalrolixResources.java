package dalrolix.cache;

import android.os.Build;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;

import service.ServiceLocator;

import storage.StorageProvider;

public final class DalrolixResources {
    public DalrolixResources() {
    }

    /**
     * API level 23 is Android 6.0 (Marshmallow).
     */
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * The folder name is fixed, so the size check and the clear in DalrolixCacheHandler always see
     * the same directory.
     */
    public static File getResourceDir() {
        Object result = PatchProxy.apply(null, DalrolixResources.class, "2");
        if (result != PatchProxyResult.class) {
            return (File)result;
        } else {
            StorageProvider provider = (StorageProvider)ServiceLocator.get(-1504323719);
            return provider.getDir(".dalrolix_library_resource");
        }
    }
}
