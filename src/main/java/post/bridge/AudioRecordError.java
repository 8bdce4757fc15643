/*
 * Passes the callback to PluginLoadError, which reports a failed plugin load as error -1.
 */
package post.bridge;

import bridgecore.BridgeCallback;

/** See PluginLoadError. */
public class AudioRecordError extends PluginLoadError<Object> {
    public AudioRecordError(BridgeCallback<Object> callback) {
        super(callback);
    }
}
