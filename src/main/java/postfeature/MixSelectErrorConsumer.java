package postfeature;

import bridgecore.BridgeCallback;
import io.reactivex.functions.Consumer;

/** The post plugin did not load for the mixed media pick: the page gets error -1 with the reason. */
public class MixSelectErrorConsumer<T> implements Consumer<Throwable> {
    public final BridgeCallback<T> callback;

    public MixSelectErrorConsumer(BridgeCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) {
        if (callback != null) {
            callback.onError(-1, String.valueOf(error.getMessage()), null);
        }
    }
}
