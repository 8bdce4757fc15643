package loader;

import io.reactivex.functions.Consumer;

/**
 * The error end of an ActivityLoader code request: the error goes to the loader's callback while
 * it is still held.
 */
public final class LoadErrorHandler implements Consumer<Throwable> {
    public final ActivityLoader loader;

    public LoadErrorHandler(ActivityLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Consumer<Throwable> callback = loader.callbackRef != null ? loader.callbackRef.get() : null;
        if (callback != null) {
            callback.accept(throwable);
        }
    }
}
