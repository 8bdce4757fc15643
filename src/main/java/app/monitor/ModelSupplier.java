/*
 * Supplier behind MonitorConfig's lazy model: each call reads the current monitor config from
 * MonitorManager.monitorHolder and invokes its model function.
 */
package app.monitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ModelSupplier extends Lambda<String> implements Function0<String> {
    public static final ModelSupplier INSTANCE = new ModelSupplier();

    public ModelSupplier() {
        super(0);
    }

    @Override
    @NotNull
    public final String invoke() {
        return MonitorManager.monitorHolder.get().model.invoke();
    }
}
