package runtime;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

/** A failed page script load fails the runtime's emitter. */
public class ErrorConsumer implements Consumer<Throwable> {
    private final SingleEmitter<RuntimeResult> emitter;

    public ErrorConsumer(SingleEmitter<RuntimeResult> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Throwable error) {
        emitter.onError(error);
    }
}
