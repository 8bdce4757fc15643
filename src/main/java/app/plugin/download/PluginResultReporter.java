/*
 * Implements ResultListener by unpacking each PluginResult and scheduling a Dex2OatStringTask on
 * an async thread with those fields and the ResourceManager. As a result, onResult returns without
 * doing the reporting itself. The ResourceManager step is written inline, and a PatchProxy hook
 * for it can take it over, in which case no task is scheduled.
 */
package app.plugin.download;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.robust.PatchProxy;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import pluginresult.PluginResult;
import pluginresult.ResultListener;

/**
 * @brief 插件结果监听，将结果交给 logger 异步上报
 *
 */
public final class PluginResultReporter implements ResultListener {

    // 插件日志工具
    @NotNull
    public final ResourceManager logger;


    /**
     * @brief 收到插件结果后异步上报
     *
     * @param result 插件结果
     */
    @Override
    public void onResult(@NotNull PluginResult result) {
        if (PatchProxy.applyVoidOneRefs(result, this, PluginResultReporter.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(result, "result");

        ResourceManager resourceManager = this.logger;
        // The fields are read out here so the task receives their values as of this callback.
        String pluginName = result.pluginName;
        Intrinsics.checkNotNullExpressionValue(pluginName, "pluginName");
        boolean isForce = result.isForce;
        int errorCode = result.errorCode;
        String source = result.source;
        long spentMs = result.spentMs;
        String extra = result.extra;
        // Throws NullPointerException on a null logger before any hook or task sees it.
        Objects.requireNonNull(resourceManager);
        if (!PatchProxy.isSupport(ResourceManager.class) || !PatchProxy.applyVoid(new Object[]{pluginName,
                Boolean.valueOf(isForce), Integer.valueOf(errorCode), source, Long.valueOf(spentMs), extra},
                resourceManager, ResourceManager.class, "13")) {
            Intrinsics.checkNotNullParameter(pluginName, "pluginName");
            AsyncThreadFactory.execute(new Dex2OatStringTask(pluginName, resourceManager, isForce,
                    errorCode, source, spentMs, extra));
        }
    }

    public PluginResultReporter(@NotNull ResourceManager manager) {
        Intrinsics.checkNotNullParameter(manager, "logger");
        this.logger = manager;
    }
}
