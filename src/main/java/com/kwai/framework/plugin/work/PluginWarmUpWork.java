/*
 * Network-gated background worker that warms up plugins when the remote switch "plugin_warm_up" is
 * on. It differs from PluginNewWarmUpWork by passing false as the second warmUp argument. doWork
 * reads the switch, defaulting to false, and returns success at once when it is off. Otherwise it
 * prepares the warm-up helper and then warms up the module. PatchProxy can take over the module
 * call under key "30"; the direct warmUp(true, false) runs only when it does not.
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

public final class PluginWarmUpWork extends ConstraintWorker {
    @Override
    @NotNull
    public Map<Class<? extends Task<?>>, ?> getConstraints() {
        Object apply = PatchProxy.apply(this, PluginWarmUpWork.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        return MapsKt.mapOf(TuplesKt.to(NetworkConstraint.class, true));
    }

    public PluginWarmUpWork(@NotNull Context appContext, @NotNull WorkerParameters params) {
        super(appContext, params);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    @Nullable
    public Object doWork(@NotNull Continuation<? super ListenableWorker.Result> continuation) {
        Object apply = PatchProxy.applyOneRefs(continuation, this, PluginWarmUpWork.class, "1");
        if (apply != PatchProxyResult.class) {
            return apply;
        }
        // An absent switch reads as false, so warm-up is skipped entirely, yet the work still ends
        // in success.
        if (!SwitchConfigManager.getInstance().getBooleanValue("plugin_warm_up", false)) {
            ListenableWorker.Result success = ListenableWorker.Result.success();
            Intrinsics.checkNotNullExpressionValue(success, "success(...)");
            return success;
        }
        PluginWarmUpHelper.prepare();
        // Patchable default-argument variant of warmUp; falls back to the direct call.
        PluginModule pluginModule = PluginModule.instance;
        // The argument array carries the module, true, false, the int 2 and a null. The direct
        // call runs either when PatchProxy does not support the module class, or when it reports
        // the call as not handled.
        if (!PatchProxy.isSupport(PluginModule.class) || !PatchProxy.applyVoid(new Object[]{pluginModule, Boolean.TRUE, Boolean.FALSE,
                Integer.valueOf(2), null}, null, PluginModule.class, "30")) {
            pluginModule.warmUp(true, false);
        }
        ListenableWorker.Result success2 = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success2, "success(...)");
        return success2;
    }
}
