/*
 * Removes, from every framework hub in the shared instance pool, the pooled instance whose
 * catalyst instance matches the one held by this task. The match key is the catalyst instance's
 * hashCode. The whole scan runs while holding the pool's monitor, so the hub map and each hub's
 * instance list are read and changed under one lock. After a removal, the pool's
 * collectAllInstances is called with the reason destroyCatalyst.
 */
package app.krn.react;

import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.robust.PatchProxy;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import krn.pool.ReactInstancePool;

import app.rn.bridge.BundleManager;

public final class CatalystCleanupTask implements Runnable {

    /**
     * Instance whose catalyst instance was destroyed; its catalyst hashCode is the key searched
     * for in every hub.
     */
    public final KrnReactInstance reactInstance;

    public CatalystCleanupTask(KrnReactInstance reactInstance) {
        this.reactInstance = reactInstance;
    }

    @Override
    public final void run() {
        KrnReactInstance reactInstance = this.reactInstance;
        if (!PatchProxy.applyVoidOneRefsWithListener(reactInstance, null, InstanceCreateCallback.class, "3")) {
            Intrinsics.checkNotNullParameter(reactInstance, "$this_apply");
            ReactInstancePool pool = BundleManager.instanceHolder.getInstancePool();
            Object obj = null;
            // Only hashCode is compared, not object identity, and the key is taken once before the
            // lock is entered.
            int hashCode = reactInstance.getCatalystInstance().hashCode();
            synchronized (pool) {
                // When this pool-level check reports the call handled, no hub is scanned at all.
                if (!PatchProxy.applyVoidInt(ReactInstancePool.class, "14", pool, hashCode)) {
                    for (Map.Entry entry : pool.pools.entrySet()) {
                        pool.logInfo((JsFramework) entry.getKey(), "try to clean when catalyst is destroyed, instanceKey=" + hashCode);
                        KrnHub hub = (KrnHub) entry.getValue();
                        // This check works per hub: when it reports handled, only that hub is
                        // skipped and the loop goes on.
                        if (PatchProxy.applyVoidObjectInt(ReactInstancePool.class, "15", pool, hub, hashCode)) {
                            continue;
                        }
                        // find the instance whose catalyst instance was destroyed
                        Iterator<KrnReactInstance> iterator = hub.getInstances().iterator();
                        // Linear search where obj ends as the first instance with the key, or null
                        // when none matches; an empty hub leaves obj null and nothing is removed
                        // from it.
                        while (true) {
                            if (!iterator.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = iterator.next();
                            if (((KrnReactInstance) obj).getCatalystInstance().hashCode() == hashCode) {
                                break;
                            }
                        }
                        KrnReactInstance instance = (KrnReactInstance) obj;
                        if (instance != null) {
                            KrnHub.removeInstance$default(hub, instance, false, 2, null);
                            // Runs once for each hub that held a match, so it can run more than
                            // once in one cleanup.
                            pool.collectAllInstances("destroyCatalyst");
                        }
                    }
                }
            }
            PatchProxy.onMethodExit(InstanceCreateCallback.class, "3");
        }
    }
}
