/*
 * Works like PluginLoadError for Serializable callbacks: a failed plugin load reaches the page as
 * error -1 with its message.
 */
package post.bridge;

import bridgecore.BridgeCallback;

import java.io.Serializable;

/** See PluginLoadError. */
public class ChallengeErrorCallback extends PluginLoadError<Serializable> {
    public ChallengeErrorCallback(BridgeCallback<Serializable> callback) {
        super(callback);
    }
}
