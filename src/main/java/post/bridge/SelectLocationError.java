/*
 * The select location call's error handler: it only hands its Serializable callback to
 * PluginLoadError.
 */
package post.bridge;

import bridgecore.BridgeCallback;

import java.io.Serializable;

/** See PluginLoadError. */
public class SelectLocationError extends PluginLoadError<Serializable> {
    public SelectLocationError(BridgeCallback<Serializable> callback) {
        super(callback);
    }
}
