/*
 * Zero-argument function that builds the TaskParams for one EveTask from the held EveContext. The
 * pipeline name is "global" when the task id is a global feature pipeline and "featured"
 * otherwise. It then stores the task id and version as StringParams. Each invoke returns a new
 * TaskParams.
 */
package app.eve.task;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.internal.featurecenter.global.EveGlobalFeatureCalculator;

import evecontext.EveContext;

import value.StringParam;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taskinfo.TaskInfo;

import taskparams.TaskParams;

import packmodel.TaskVersionInfo;

public final class TaskParamsFactory extends Lambda<TaskParams>
        implements Function0<TaskParams> {

    public final EveTask task;

    public final EveContext eveContext;

    @Override
    @NotNull
    public final TaskParams invoke() {
        Object object = PatchProxy.apply(this, TaskParamsFactory.class, "1");
        if (object != PatchProxyResult.class) return (TaskParams) object;
        Context context = eveContext.getContext();
        // A null context throws NullPointerException here, before any params are built.
        Intrinsics.checkNotNull(context);
        var pipelineName = EveGlobalFeatureCalculator.Companion.isGlobalFeaturePipeline(task.getTaskId()) ? "global" : "featured";


        var params = new TaskParams(context, pipelineName);
        TaskInfo taskInfo = task.getTaskInfo();
        TaskVersionInfo versionInfo;
        String version;
        // Each getter runs only if the previous step gave a non-null value. For example, a
        // TaskInfo whose version info is null gives version "".
        if (taskInfo == null
                || (versionInfo = taskInfo.getVersionInfo()) == null
                || (version = versionInfo.version) == null) {
            version = "";
        }

        var taskId = task.getTaskId();
        // Stored under the fixed keys "taskId" and "version".
        params.put("taskId", new StringParam(taskId));
        params.put("version", new StringParam(version));
        return params;
    }

    public TaskParamsFactory(EveTask task, EveContext eveContext) {
        // Arity 0 matches Function0.
        super(0);
        this.task = task;
        this.eveContext = eveContext;
    }
}
