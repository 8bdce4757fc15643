/*
 * Captures the same inference id, pipeline name, trigger and task as InferenceErrorMapper and
 * likewise yields an InferenceResult, but builds it from a successful ResultWithUpload plus
 * per-processor results. The state built here is SUCCESS, and the error slot is null.
 */
package app.inference;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.InferenceState;
import com.kwai.sdk.eve.internal.inference.Inference;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.eve.task.EveTask;

import pipeline.InferenceResult;

import taskinfo.TaskInfo;

import inference.scheduler.perf.ProcessorKey;
import inference.scheduler.perf.ProcessorResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import value.StringParam;

/**
 * Maps a successful run and its processor results to an inference result.
 * */
public final class InferenceSuccessMapper extends Lambda<InferenceResult>
        implements kotlin.jvm.functions.Function2<Inference.ResultWithUpload, Map<ProcessorKey, ProcessorResult>, InferenceResult> {
    public final String inferenceId;
    public final String pipeline;
    public final StringParam trigger;
    public final EveTask task;

    @Override
    @NotNull
    public final InferenceResult invoke(@NotNull Inference.ResultWithUpload resultWithUpload,
            @NotNull Map<ProcessorKey, ProcessorResult> processorResult) {
        TaskInfo taskInfo;
        // A non-sentinel PatchProxy result is returned unchanged, and the null checks below are
        // skipped.
        Object applyTwoRefs = PatchProxy
                .applyTwoRefs(resultWithUpload, processorResult, this, InferenceSuccessMapper.class,
                        "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (InferenceResult) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(resultWithUpload, "resultWithUpload");
        Intrinsics.checkNotNullParameter(processorResult, "processorResult");
        String inferenceIdValue = this.inferenceId;
        String pipelineValue = this.pipeline;
        // Only the result part of ResultWithUpload goes into the InferenceResult; its upload part
        // is not passed on by this mapper.
        StringParam standardResult = resultWithUpload.result;
        StringParam stringParam = this.trigger;
        EveTask eveTask = this.task;
        // The processor map is stored as given. The config comes from the task's TaskInfo when
        // present and is null otherwise.
        return new InferenceResult(InferenceState.SUCCESS, inferenceIdValue, pipelineValue, standardResult, null, stringParam,
                (taskInfo = eveTask.getInfo()) != null ? taskInfo.getConfig() : null, processorResult);
    }

    public InferenceSuccessMapper(String inferenceIdValue, String pipelineValue, StringParam stringParam,
            EveTask eveTask) {
        super(2);
        this.inferenceId = inferenceIdValue;
        this.pipeline = pipelineValue;
        this.trigger = stringParam;
        this.task = eveTask;
    }
}
