/*
 * Completes a RuntimeResult Single with the loaded flag it receives.
 */
package runtime;

import com.kuaishou.krn.load.JsRuntimeState;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

/** The page script's load result goes to the runtime's emitter. */
public class SuccessConsumer implements Consumer<Boolean> {
    private final SingleEmitter<RuntimeResult> emitter;

    public SuccessConsumer(SingleEmitter<RuntimeResult> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Boolean loaded) {
        // The state is always NOT_START here; only the loaded flag changes with the outcome.
        emitter.onSuccess(new RuntimeResult(JsRuntimeState.NOT_START, loaded));
    }
}
