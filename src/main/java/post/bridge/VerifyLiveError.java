/*
 * The live verification call's error handler: it only hands its callback to PluginLoadError.
 */
package post.bridge;

import bridgecore.BridgeCallback;

/** See PluginLoadError. */
public class VerifyLiveError extends PluginLoadError<Object> {
    public VerifyLiveError(BridgeCallback<Object> callback) {
        super(callback);
    }
}
