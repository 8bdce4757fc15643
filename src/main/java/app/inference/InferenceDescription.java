/*
 * Lazily formats a log line for building an inference. The line lists the task name, the id and
 * pipeline strings captured at construction, and the inference's own id. The inference id is read
 * only when invoke runs, not when the supplier is created.
 */
package app.inference;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.internal.inference.Inference;

import org.jetbrains.annotations.NotNull;

import app.eve.task.EveTask;

import kotlin.jvm.internal.Lambda;

public final class InferenceDescription extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public final EveTask task;
    public final String id;
    public final String pipeline;
    public final Inference inference;

    @Override
    @NotNull
    public final String invoke() {
        // A non-sentinel PatchProxy result stands in for the formatted message.
        Object applyWithListener = PatchProxy.apply(this, InferenceDescription.class, "1");
        if (applyWithListener != PatchProxyResult.class) {
            return (String) applyWithListener;
        }
        return "EveInferenceManager#buildInference " + this.task.getName() + " id=" + this.id + ", pipeline="
                + this.pipeline + " inferenceId=" + this.inference.getId();
    }

    public InferenceDescription(EveTask eveTask, String idValue, String pipelineValue, Inference inference) {
        super(0);
        this.task = eveTask;
        this.id = idValue;
        this.pipeline = pipelineValue;
        this.inference = inference;
    }
}
