/*
 * Lazily builds a log line for a finished callback. It joins the task name, reached through the
 * Callback's parent owner, with the result's summary, so the concatenation happens only when the
 * supplier is invoked.
 */
package app.inference;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import pipeline.InferenceResult;

import kotlin.jvm.internal.Lambda;

public final class CallbackFinishLogMessage extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public final InferenceResult result;
    public final InferenceSession.Execution.Callback source;

    @Override
    @NotNull
    public final String invoke() {
        // A non-sentinel PatchProxy result is returned as the message instead.
        Object applyWithListener = PatchProxy.apply(this, CallbackFinishLogMessage.class, "1");
        if (applyWithListener != PatchProxyResult.class) {
            return (String) applyWithListener;
        }
        return "EveInferenceManager#callback finish " + this.source.parent.owner.task.getName() + " "
                + this.result.getSummary();
    }

    public CallbackFinishLogMessage(InferenceSession.Execution.Callback source, InferenceResult result) {
        // Arity 0: the supplier takes no arguments.
        super(0);
        this.source = source;
        this.result = result;
    }
}
