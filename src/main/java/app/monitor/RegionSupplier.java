/*
 * Supplier behind MonitorConfig's lazy region: each call reads the current monitor config from
 * MonitorManager.monitorHolder and invokes its region function.
 */
package app.monitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RegionSupplier extends Lambda<String> implements Function0<String> {
    public static final RegionSupplier INSTANCE = new RegionSupplier();

    public RegionSupplier() {
        super(0);
    }

    @Override
    @NotNull
    public final String invoke() {
        return MonitorManager.monitorHolder.get().region.invoke();
    }
}
