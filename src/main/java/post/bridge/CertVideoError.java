/*
 * Passes the callback to PluginLoadError, which reports a failed plugin load as error -1.
 */
package post.bridge;

import bridgecore.BridgeCallback;

/** See PluginLoadError. */
public class CertVideoError extends PluginLoadError<Object> {
    public CertVideoError(BridgeCallback<Object> callback) {
        super(callback);
    }
}
