/*
 * Static entry points for the share list and editing calls, each run at once on the caller's
 * activity. Most wrap the call in a PluginTask under a fixed method name, so the post plugin loads
 * with its dialog and a load failure becomes error -1. launchMediaScene instead loads the media
 * scene service and opens the scene directly.
 */
package post.bridge;

import android.app.Activity;

import java.io.Serializable;

import bridgeapi.EditAtlasParams;
import bridgeapi.EditDraftParams;
import bridgeapi.EditSmartParams;
import bridgeapi.MediaSceneParams;
import bridgeapi.ShareListParams;
import bridgecore.BridgeCallback;
import app.util3.PostPluginManager;
import com.velbeno.gifshow.util.LoadPolicy;
import mediascene.MediaSceneLaunchRequest;
import mediascene.MediaSceneService;

/** The post bridge's share list and editing calls: their work is the post plugin's (see PluginTask). */
public final class PostHelper {
    private PostHelper() {
    }

    public static void shareList(Activity activity, ShareListParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "shareList", params, callback).run();
    }

    public static void editDraft(Activity activity, EditDraftParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "editDraft", params, callback).run();
    }

    public static void editAtlas(Activity activity, EditAtlasParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "editAtlas", params, callback).run();
    }

    /** Like launchMediaSceneV2, but the server's params travel with the page's launch params. */
    public static void launchMediaScene(Activity activity, MediaSceneParams params, BridgeCallback<Serializable> callback) {
        // Both param fields are read before any plugin load, so params must not be null here.
        MediaSceneLaunchRequest request = new MediaSceneLaunchRequest();
        request.mServerParams = params.mServerParams;
        request.mLaunchParams = params.mLaunchParams;
        // MediaSceneV2Callback launches the scene and answers success; MediaSceneV2Error answers
        // error -1 if the service cannot load.
        PostPluginManager.load(MediaSceneService.class, LoadPolicy.DIALOG)
                .subscribe(new MediaSceneV2Callback<>(activity, request, callback), new MediaSceneV2Error<>(callback));
    }

    public static void editSmartAlbum(Activity activity, EditSmartParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "editSmartAlbum", params, callback).run();
    }
}
