package post.bridge;

import bridgecore.BridgeCallback;
import io.reactivex.functions.Consumer;

/** A plugin that a bridge call needs failed to load: the page gets error -1 with the reason. */
public class PluginLoadError<T> implements Consumer<Throwable> {
    public final BridgeCallback<T> callback;

    public PluginLoadError(BridgeCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) {
        if (callback != null) {
            callback.onError(-1, String.valueOf(error.getMessage()), null);
        }
    }
}
