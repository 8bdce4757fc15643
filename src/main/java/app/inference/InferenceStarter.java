/*
 * Adapts an Inference to an RxJava Action, so a stream stage can fire its optional callback with
 * the inference itself as the argument.
 */
package app.inference;

import com.kwai.robust.PatchProxy;
import com.kwai.sdk.eve.internal.inference.Inference;

/**
 * Invokes the inference's callback, if one is set.
 */
public final class InferenceStarter implements io.reactivex.functions.Action {
    public final Inference inference;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, InferenceStarter.class, "1")) {
            return;
        }
        Inference inference = this.inference;
        // The callback field is read at run time, so a callback set after construction is still
        // used; a null callback makes run do nothing.
        kotlin.jvm.functions.Function1 callback = inference.callback;
        if (callback != null) {
            callback.invoke(inference);
        }
    }

    public InferenceStarter(Inference inference) {
        this.inference = inference;
    }
}
