/*
 * Lazily builds a log line saying a callback began, naming the task that is reached through the
 * Callback's parent owner. The string is only formatted when invoke runs.
 */
package app.inference;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class CallbackBeginLogMessage extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public final InferenceSession.Execution.Callback source;

    @Override
    @NotNull
    public final String invoke() {
        // Any result other than the PatchProxyResult.class sentinel is returned in place of the
        // built message.
        Object applyWithListener = PatchProxy.apply(this, CallbackBeginLogMessage.class, "1");
        if (applyWithListener != PatchProxyResult.class) {
            return (String) applyWithListener;
        }
        return "EveInferenceManager#callback begin " + this.source.parent.owner.task.getName();
    }

    public CallbackBeginLogMessage(InferenceSession.Execution.Callback source) {
        super(0);
        this.source = source;
    }
}
