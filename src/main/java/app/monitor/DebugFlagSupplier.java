/*
 * Supplier behind MonitorConfig's lazy debugFlag, reading the plain debugFlag field of the current
 * monitor config in MonitorManager.monitorHolder.
 */
package app.monitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DebugFlagSupplier extends Lambda implements Function0 {
    public static final DebugFlagSupplier INSTANCE = new DebugFlagSupplier();

    public DebugFlagSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Boxed to Boolean here; MonitorConfig.isDebugFlag unboxes it.
        return getDebugFlag();
    }

    public final boolean getDebugFlag() {
        return MonitorManager.monitorHolder.get().debugFlag;
    }
}
