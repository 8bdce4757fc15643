/*
 * Network-gated background worker that warms up plugins only when the remote switch
 * "plugin_warm_up_new" is on. getConstraints lists just the network constraint, mapped to true,
 * for the ConstraintWorker base. doWork reads the switch, which defaults to false. If it is off,
 * the worker returns success at once. Otherwise it prepares the warm-up helper, then calls
 * warmUp(true, true) on the plugin module before returning success.
 */
package com.kwai.framework.plugin.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.collections.MapsKt;

import com.kwai.framework.plugin.PluginModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.smilehacker.workmanager.ext.ConstraintWorker;

import constraints.NetworkConstraint;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tasks.Task;

import kotlin.TuplesKt;

import warmup.PluginWarmUpHelper;

public final class PluginNewWarmUpWork extends ConstraintWorker {
    @Override
    @NotNull
    public Map<Class<? extends Task<?>>, ?> getConstraints() {
        Object apply = PatchProxy.apply(this, PluginNewWarmUpWork.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        return MapsKt.mapOf(TuplesKt.to(NetworkConstraint.class, true));
    }

    public PluginNewWarmUpWork(@NotNull Context appContext, @NotNull WorkerParameters params) {
        super(appContext, params);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    @Nullable
    public Object doWork(@NotNull Continuation<? super ListenableWorker.Result> continuation) {
        Object apply = PatchProxy.applyOneRefs(continuation, this, PluginNewWarmUpWork.class, "1");
        if (apply != PatchProxyResult.class) {
            return apply;
        }
        // A missing switch counts as off, so the work is a no-op unless the switch is set. The
        // result is still success, so WorkManager treats the run as finished rather than failed.
        if (!SwitchConfigManager.getInstance().getBooleanValue("plugin_warm_up_new", false)) {
            ListenableWorker.Result success = ListenableWorker.Result.success();
            Intrinsics.checkNotNullExpressionValue(success, "success(...)");
            return success;
        }
        // prepare must run before warmUp. Both calls run synchronously inside doWork, so success
        // is returned only after warmUp returns.
        PluginWarmUpHelper.prepare();
        PluginModule.instance.warmUp(true, true);
        ListenableWorker.Result success2 = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success2, "success(...)");
        return success2;
    }
}
