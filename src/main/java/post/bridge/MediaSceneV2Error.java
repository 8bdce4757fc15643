/*
 * Passes the callback to PluginLoadError, which reports a failed plugin load as error -1.
 */
package post.bridge;

import bridgecore.BridgeCallback;

/** See PluginLoadError. */
public class MediaSceneV2Error<T> extends PluginLoadError<T> {
    public MediaSceneV2Error(BridgeCallback<T> callback) {
        super(callback);
    }
}
