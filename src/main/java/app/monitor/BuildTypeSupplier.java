/*
 * Supplier behind MonitorConfig's lazy buildType: each call reads the current monitor config from
 * MonitorManager.monitorHolder and invokes its buildType function.
 */
package app.monitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BuildTypeSupplier extends Lambda<String> implements Function0<String> {
    public static final BuildTypeSupplier INSTANCE = new BuildTypeSupplier();

    public BuildTypeSupplier() {
        super(0);
    }

    @Override
    @NotNull
    public final String invoke() {
        return MonitorManager.monitorHolder.get().buildType.invoke();
    }
}
