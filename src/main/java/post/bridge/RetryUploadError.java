/*
 * The retryUpload call's error handler: it only hands its callback to PluginLoadError.
 */
package post.bridge;

import bridgecore.BridgeCallback;

/** See PluginLoadError. */
public class RetryUploadError extends PluginLoadError<Object> {
    public RetryUploadError(BridgeCallback<Object> callback) {
        super(callback);
    }
}
