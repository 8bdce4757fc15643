/*
 * Tells the plugin service that a feature was rolled back. run sends reportFeature with the
 * feature id, the reason and the fixed type featureRollback, unless ReportGate says reporting is
 * disabled. The response is not used, all exceptions are swallowed, and a PatchProxy hook can
 * replace the body.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import report.ReportGate;

/**
 * @brief 插件回滚统计 Task
 *
 */
public final class RollbackFeatureRunnable implements Runnable {
    public final ResourceManager manager;

    public final int featureId;

    public final String reason;

    public RollbackFeatureRunnable(ResourceManager manager, int featureId, String reason) {
        this.manager = manager;
        this.featureId = featureId;
        this.reason = reason;
    }

    @Override
    public final void run() {
        Class<ResourceManager> managerClass = ResourceManager.class;
        ResourceManager manager = this.manager;
        int featureId = this.featureId;
        String reason = this.reason;
        if (!PatchProxy.applyVoidObjectIntObjectWithListener(managerClass, "28", null, manager, featureId, reason)) {
            try {
                // The early return still signals the hook's method exit, just as the normal path
                // does.
                if (ReportGate.isReportDisabled()) {
                    PatchProxy.onMethodExit(ResourceManager.class, "28");
                    return;
                }
                manager.api.getPluginService().reportFeature(featureId, reason, "featureRollback").subscribe();
            } catch (Throwable e) {
            }
            PatchProxy.onMethodExit(ResourceManager.class, "28");
        }
    }
}
