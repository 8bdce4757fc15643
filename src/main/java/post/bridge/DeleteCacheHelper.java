package post.bridge;

import android.app.Activity;

import java.io.Serializable;

import bridgeapi.DeleteCacheParams;
import bridgecore.BridgeCallback;

/** The post bridge's deleteCache call (a photo's cached video): the post plugin's work (see PluginTask). */
public final class DeleteCacheHelper {
    private DeleteCacheHelper() {
    }

    public static void deleteCacheVideoByPhotoId(Activity activity, DeleteCacheParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "deleteCache", params, callback).run();
    }
}
