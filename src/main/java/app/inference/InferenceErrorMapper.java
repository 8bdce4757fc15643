package app.inference;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.AbortException;
import com.kwai.sdk.eve.InferenceState;
import com.kwai.sdk.eve.internal.common.models.InferenceCanceled;

import org.jetbrains.annotations.NotNull;

import app.eve.task.EveTask;

import pipeline.InferenceResult;

import taskinfo.TaskInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import value.StringParam;

public final class InferenceErrorMapper extends Lambda<InferenceResult>
        implements kotlin.jvm.functions.Function1<Throwable, InferenceResult> {
    public final String inferenceId;
    public final String pipeline;
    public final StringParam trigger;
    public final EveTask task;

    @Override
    @NotNull
    public final InferenceResult invoke(@NotNull Throwable th) {
        InferenceState inferenceState;
        Object applyOneRefs = PatchProxy.applyOneRefs(th, this, InferenceErrorMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (InferenceResult) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(th, "error");
        // The cancel check runs before the abort check, so a throwable matching both types maps to
        // CANCEL. Every other throwable maps to ERROR.
        if (th instanceof InferenceCanceled) {
            inferenceState = InferenceState.CANCEL;
        } else if (th instanceof AbortException) {
            inferenceState = InferenceState.ABORT;
        } else {
            inferenceState = InferenceState.ERROR;
        }
        String str = this.inferenceId;
        String str2 = this.pipeline;
        StringParam stringParam = this.trigger;
        TaskInfo h = this.task.getInfo();
        // A failure carries no result and no processor results. The config is null when the task
        // has no info.
        return new InferenceResult(inferenceState, str, str2, null, th, stringParam,
                h != null ? h.getConfig() : null, null);
    }

    /**
     * Argument order is inference id, pipeline, then trigger.
     */
    public InferenceErrorMapper(String str, String str2, StringParam stringParam, EveTask eveTask) {
        super(1);
        this.inferenceId = str;
        this.pipeline = str2;
        this.trigger = stringParam;
        this.task = eveTask;
    }
}
