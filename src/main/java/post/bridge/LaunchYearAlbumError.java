/*
 * Passes the callback to PluginLoadError, which reports a failed plugin load as error -1.
 */
package post.bridge;

import bridgecore.BridgeCallback;

/** See PluginLoadError. */
public class LaunchYearAlbumError<T> extends PluginLoadError<T> {
    public LaunchYearAlbumError(BridgeCallback<T> callback) {
        super(callback);
    }
}
