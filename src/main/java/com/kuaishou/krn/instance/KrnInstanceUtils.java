package com.kuaishou.krn.instance;

import com.kuaishou.krn.model.LoadingStateTrack;

import config.ExecutorConfig;
import engine.InstanceLogger;

/** Making, judging and destroying the instances of the pool. */
public final class KrnInstanceUtils {
    private KrnInstanceUtils() {
    }

    /**
     * A new instance on a freshly started runtime, kept under the given id. A pooled "core"
     * runtime starts unused; one made for a page starts taken.
     */
    public static KrnReactInstance create(JsFramework jsFramework, String instanceId, String bundleId, LoadingStateTrack track,
            boolean asyncCreate, ExecutorConfig executorConfig, int groupId) {
        KrnReactInstance instance = new KrnReactInstance(bundleId, jsFramework, false, KrnInstanceManager.startRuntime());
        instance.setInstanceId(instanceId);
        instance.setUnused("core".equals(instanceId));
        instance.loadingStateTrack = track;
        InstanceLogger.INSTANCE.log(jsFramework, "create instance " + instanceId + " on " + (executorConfig != null ? executorConfig.mType : null) + ", group " + groupId);
        return instance;
    }

    /**
     * No page shows the instance, and it is either marked unused or, unless the check is strict,
     * left dirty by the pages it served.
     */
    public static boolean isUnused(KrnReactInstance instance, boolean strictCheck) {
        if (instance.activePageCount > 0) {
            return false;
        }
        return instance.isUnused() || !strictCheck && instance.getState() == KrnReactInstanceState.DIRTY;
    }

    /** Destroys the instance's runtime; it serves nothing after this. */
    public static void destroy(KrnReactInstance instance) {
        instance.destroyed = true;
        instance.setUnused(true);
        if (instance.getReactInstanceManager() != null) {
            instance.getReactInstanceManager().destroy();
        }
        InstanceLogger.INSTANCE.log(instance.getJsFramework(), "instance destroyed: " + instance);
    }
}
