package post.bridge;

import bridgecore.BridgeCallback;

/** postAtlas2 failed (plugin, picture or editor page): the page gets error -1 with the reason. */
public class AtlasErrorCallback extends PluginLoadError<Object> {
    public AtlasErrorCallback(BridgeCallback<Object> callback) {
        super(callback);
    }
}
