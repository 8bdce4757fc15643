package krnconfig;

import krnlog.KrnLogger;

/** The log of the React instance pool. */
public final class InstancePoolLogger {
    public static final InstancePoolLogger INSTANCE = new InstancePoolLogger();

    private InstancePoolLogger() {
    }

    public void log(String message) {
        KrnLogger.info("[ReactInstancePool]" + message);
    }
}
