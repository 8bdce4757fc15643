/*
 * Background worker that submits two plugin clean-up tasks to the async thread pool and returns
 * success right away, without waiting for either task. getConstraints gives the ConstraintWorker
 * base its gating map: the foreground constraint maps to false and the network constraint to true.
 * Both overridden methods first call PatchProxy. They use its result whenever it is anything other
 * than the PatchProxyResult.class sentinel.
 */
package com.kwai.framework.plugin.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.collections.MapsKt;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.framework.plugin.PluginCleanUpTask;
import com.kwai.framework.plugin.PluginDataCleanUpTask;
import com.kwai.framework.plugin.PluginModule;
import com.kwai.framework.work.ForegroundConstraintController;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smilehacker.workmanager.ext.ConstraintWorker;

import constraints.NetworkConstraint;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tasks.Task;

import kotlin.TuplesKt;

public final class CleanUpPluginWork extends ConstraintWorker {

    @Override
    @NotNull
    public Map<Class<? extends Task<?>>, ?> getConstraints() {
        Object apply = PatchProxy.apply(this, CleanUpPluginWork.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }

        return MapsKt.mapOf(TuplesKt.to(ForegroundConstraintController.class, false), TuplesKt.to(NetworkConstraint.class, true));
    }

    public CleanUpPluginWork(@NotNull Context appContext, @NotNull WorkerParameters params) {
        super(appContext, params);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    @Nullable
    public Object doWork(@NotNull Continuation<? super ListenableWorker.Result> continuation) {
        Object apply = PatchProxy.applyOneRefs(continuation, this, CleanUpPluginWork.class, "1");
        if (apply != PatchProxyResult.class) {
            return apply;
        }

        // Patchable clean-up step of the plugin module: both clean-up tasks run asynchronously.
        PluginModule pluginModule = PluginModule.instance;
        // Fails fast with NullPointerException if the module singleton has not been assigned yet.
        Objects.requireNonNull(pluginModule);
        // If PatchProxy handles the module's step "36", neither task is submitted here, and the
        // worker still reports success.
        if (!PatchProxy.applyVoid(pluginModule, PluginModule.class, "36")) {
            AsyncThreadFactory.submit(PluginCleanUpTask.INSTANCE);
            AsyncThreadFactory.submit(PluginDataCleanUpTask.INSTANCE);
        }

        // Success is returned as soon as both tasks are queued, so this result says nothing about
        // how either task ends.
        ListenableWorker.Result success = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success(...)");
        return success;
    }
}
