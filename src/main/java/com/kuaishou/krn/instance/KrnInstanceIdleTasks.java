package com.kuaishou.krn.instance;

import engine.InstanceLogger;

/** Work an instance does once its thread is idle: an unused instance that no page shows drops its memory caches. */
public final class KrnInstanceIdleTasks {
    private KrnInstanceIdleTasks() {
    }

    public static void run(KrnReactInstance instance) {
        if (KrnInstanceUtils.isUnused(instance, true)) {
            instance.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
            InstanceLogger.INSTANCE.log(instance.getJsFramework(), "idle trim: " + instance);
        }
    }
}
