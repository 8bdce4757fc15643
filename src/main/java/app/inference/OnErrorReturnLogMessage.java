package app.inference;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import so3.n0_2;

public final class OnErrorReturnLogMessage extends n0_2<String> implements ro3.a_2<String> {
    public final InferenceSession.Execution.ErrorReturn source;

    @Override
    @NotNull
    public final String invoke() {
        Object applyWithListener = PatchProxy.apply(this, OnErrorReturnLogMessage.class, "1");
        if (applyWithListener != PatchProxyResult.class) {
            return (String) applyWithListener;
        }
        // Builds the onErrorReturn log line from the task name and request id of the owning
        // session, reached through source.parent.owner.
        return "EveInferenceManager#onErrorReturn " + this.source.parent.owner.task.getName() + " "
                + this.source.parent.owner.requestId;
    }

    public OnErrorReturnLogMessage(InferenceSession.Execution.ErrorReturn source) {
        super(0);
        this.source = source;
    }
}
