/*
 * Waits for the VideoRequestManager to load, then starts a PluginTask named
 * publishToMiddlePlatform with the params and callback. The task gets no activity, so the post
 * plugin runs the call on the screen that ActivityHelper tracks as current. A failed post plugin
 * load reaches the callback as error -1.
 */
package post.bridge;

import app.video.player.VideoRequestManager;
import bridgeapi.MiddlePlatformParams;
import bridgeapi.MiddlePlatformResult;
import bridgecore.BridgeCallback;
import io.reactivex.functions.Consumer;

/** The publish kit is loaded: the publish itself is the post plugin's work (see PluginTask). */
public class PublishMiddleCallback implements Consumer<VideoRequestManager> {
    public final PostBridgeModuleImpl module;
    public final MiddlePlatformParams params;
    public final BridgeCallback<MiddlePlatformResult> callback;

    public PublishMiddleCallback(PostBridgeModuleImpl module, MiddlePlatformParams params, BridgeCallback<MiddlePlatformResult> callback) {
        this.module = module;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void accept(VideoRequestManager manager) {
        new PluginTask<>("publishToMiddlePlatform", params, callback).run();
    }
}
