/*
 * Lazily formats a log line for retaining a task, naming the task and the request id that are
 * reached through the Retain's parent owner. The string is assembled only on invoke.
 */
package app.inference;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class RetainLogMessage extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public final InferenceSession.Execution.Retain source;

    @Override
    @NotNull
    public final String invoke() {
        // A non-sentinel PatchProxy result is returned as the message instead.
        Object applyWithListener = PatchProxy.apply(this, RetainLogMessage.class, "1");
        if (applyWithListener != PatchProxyResult.class) {
            return (String) applyWithListener;
        }
        return "EveInferenceManager#retain task " + this.source.parent.owner.task.getName() + " "
                + this.source.parent.owner.requestId;
    }

    public RetainLogMessage(InferenceSession.Execution.Retain source) {
        super(0);
        this.source = source;
    }
}
