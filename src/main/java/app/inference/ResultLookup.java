/*
 * Resolves a step id to the Step stored for the task, reading the task's step map through
 * InferenceSupport on every call. The Ref.ObjectRef fields are shared mutable holders, so writes
 * made through the same reference elsewhere are visible through these fields.
 */
package app.inference;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.internal.inference.Inference;

import org.jetbrains.annotations.NotNull;

import monitor.MonitorManager;

import app.eve.task.EveTask;

import pipeline.InferenceContext;
import pipeline.Step;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import value.StringParam;

/**
 * Looks up a step of the task by its id.
 * */
public final class ResultLookup extends Lambda<Step<StringParam, InferenceContext, StringParam>>
        implements kotlin.jvm.functions.Function1<String, Step<StringParam, InferenceContext, StringParam>> {
    public final InferenceFactory owner;
    public final EveTask task;
    public final Inference inference;
    public final Ref.ObjectRef singlePipelineExecutable;
    public final Ref.ObjectRef processor;
    public final MonitorManager graph;
    public final Ref.ObjectRef last;

    @Override
    @NotNull
    public final Step<StringParam, InferenceContext, StringParam> invoke(@NotNull String stepId) {
        // This hook variant pairs with the onMethodExit call below, which is reached only when the
        // lookup succeeds.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(stepId, this, ResultLookup.class, "1");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Step) applyOneRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(stepId, "it");
        Object step = InferenceSupport.getSteps(this.task).get(stepId);
        // An unknown id makes checkNotNull throw, so callers get an exception rather than a null
        // Step.
        Intrinsics.checkNotNull(step);
        Step<StringParam, InferenceContext, StringParam> result =
                (Step<StringParam, InferenceContext, StringParam>) step;
        PatchProxy.onMethodExit(ResultLookup.class, "1");
        return result;
    }

    public ResultLookup(InferenceFactory owner, EveTask eveTask, Inference inference, Ref.ObjectRef singlePipelineExecutable,
            Ref.ObjectRef processor, MonitorManager graph, Ref.ObjectRef last) {
        super(1);
        this.owner = owner;
        this.task = eveTask;
        this.inference = inference;
        this.singlePipelineExecutable = singlePipelineExecutable;
        this.processor = processor;
        this.graph = graph;
        this.last = last;
    }
}
