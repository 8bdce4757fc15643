/*
 * Passes the callback to PluginLoadError, which answers error -1.
 */
package post.bridge;

import bridgecore.BridgeCallback;

/** See PluginLoadError. */
public class PreloadError<T> extends PluginLoadError<T> {
    public PreloadError(BridgeCallback<T> callback) {
        super(callback);
    }
}
