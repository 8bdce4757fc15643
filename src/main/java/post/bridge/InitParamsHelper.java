/*
 * Static entry points that each wrap one bridge call in a PluginTask bound to the caller's
 * activity and run it at once. The post plugin loads with its dialog, then the plugin's service
 * receives the call under a fixed method name and answers the callback itself. A load failure
 * reaches the callback as error -1.
 */
package post.bridge;

import android.app.Activity;

import java.io.Serializable;

import bridgeapi.EditDataParams;
import bridgeapi.PublishParams;
import bridgeapi.ShareParams;
import bridgeapi.SmallParams;
import bridgeapi.SmartAlbumParams;
import bridgeapi.SmartParams;
import bridgecore.BridgeCallback;

/** The post bridge's gallery, share, publish and smart album calls: their work is the post plugin's (see PluginTask). */
public final class InitParamsHelper {
    private InitParamsHelper() {
    }

    public static void openGallery(Activity activity, SmallParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "openGallery", params, callback).run();
    }

    /**
     * The name handed to the plugin is shareHelper, not this method's name; publish and smart
     * follow the same pattern with publishHelper and smartHelper.
     */
    public static void share(Activity activity, ShareParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "shareHelper", params, callback).run();
    }

    public static void publish(Activity activity, PublishParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "publishHelper", params, callback).run();
    }

    public static void smart(Activity activity, SmartParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "smartHelper", params, callback).run();
    }

    /**
     * The plugin receives this call as getSmartAlbum, which differs from the Java method name.
     */
    public static void getSmartAlbumData(Activity activity, SmartAlbumParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "getSmartAlbum", params, callback).run();
    }

    public static void getEditDraftData(Activity activity, EditDataParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "getEditDraftData", params, callback).run();
    }
}
