/*
 * Maps a FeatureResponse to a PluginConfig2 that holds its tasks and rollback tasks. Any result
 * other than success throws instead of returning a config.
 */
package app.plugin.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.FeatureResponse;
import model.PluginConfig2;

public final class FeatureResponseMapper implements Function1 {
    /**
     * Stateless shared instance, used by FeatureMapper.
     */
    public static final FeatureResponseMapper INSTANCE = new FeatureResponseMapper();

    public FeatureResponseMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        FeatureResponse featureResponse = (FeatureResponse) obj;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(featureResponse, null, TaskStore.class, "25");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (PluginConfig2) applyOneRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(featureResponse, "it");
        // Only result 1 is success, e.g. result 2 throws an IllegalStateException whose message
        // ends in "result: 2".
        if (featureResponse.result != 1) {
            IllegalStateException illegalStateException = new IllegalStateException("get feature request error, result: " + featureResponse.result);
            PatchProxy.onMethodExit(TaskStore.class, "25");
            throw illegalStateException;
        }
        // Both task lists are passed as they are, with no copying or null checks.
        PluginConfig2 pluginConfig2 = new PluginConfig2(featureResponse.tasks, featureResponse.rollbackTasks);
        PatchProxy.onMethodExit(TaskStore.class, "25");
        return pluginConfig2;
    }
}
