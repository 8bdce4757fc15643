/*
 * Supplier behind MonitorConfig's lazy appId: each call reads the current monitor config from
 * MonitorManager.monitorHolder and invokes its appId function.
 */
package app.monitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AppIdSupplier extends Lambda<String> implements Function0<String> {
    public static final AppIdSupplier INSTANCE = new AppIdSupplier();

    public AppIdSupplier() {
        super(0);
    }

    @Override
    @NotNull
    public final String invoke() {
        return MonitorManager.monitorHolder.get().appId.invoke();
    }
}
