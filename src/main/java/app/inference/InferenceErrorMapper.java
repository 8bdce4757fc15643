/*
 * Converts a Throwable into an InferenceResult. That result carries the error, the captured
 * inference id, pipeline name and trigger param, and the task's config, so a failure becomes a
 * result value of the same type that a success produces.
 */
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
    public final InferenceResult invoke(@NotNull Throwable error) {
        InferenceState inferenceState;
        Object applyOneRefs = PatchProxy.applyOneRefs(error, this, InferenceErrorMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (InferenceResult) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(error, "error");
        // The state is chosen by error type, checked in this order: InferenceCanceled gives
        // CANCEL, AbortException gives ABORT, and anything else, such as an IOException, gives
        // ERROR.
        if (error instanceof InferenceCanceled) {
            inferenceState = InferenceState.CANCEL;
        } else if (error instanceof AbortException) {
            inferenceState = InferenceState.ABORT;
        } else {
            inferenceState = InferenceState.ERROR;
        }
        String inferenceIdValue = this.inferenceId;
        String pipelineValue = this.pipeline;
        StringParam stringParam = this.trigger;
        TaskInfo taskInfo = this.task.getInfo();
        // The output slot and the processor-result slot are both null because a failed run has
        // neither. A task without TaskInfo yields a null config rather than an exception.
        return new InferenceResult(inferenceState, inferenceIdValue, pipelineValue, null, error, stringParam,
                taskInfo != null ? taskInfo.getConfig() : null, null);
    }

    public InferenceErrorMapper(String inferenceIdValue, String pipelineValue, StringParam stringParam, EveTask eveTask) {
        super(1);
        this.inferenceId = inferenceIdValue;
        this.pipeline = pipelineValue;
        this.trigger = stringParam;
        this.task = eveTask;
    }
}
