/*
 * Process-wide holder of NsrConfig that is set once: initConfig stores the first config it sees
 * and ignores later ones, and configLazy resolves through ConfigProvider.
 */
package app.nsr.engine;

import app.nsr.core.NsrConfig;

import com.kwai.robust.PatchProxy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NsrConfigHolder {
    public static final NsrConfigHolder INSTANCE = new NsrConfigHolder();

    @NotNull
    public static final Lazy configLazy = LazyKt.lazy(ConfigProvider.INSTANCE);
    public static volatile NsrConfig config;

    public final void initConfig(@NotNull NsrConfig nsrConfig) {
        if (PatchProxy.applyVoidOneRefs(nsrConfig, this, NsrConfigHolder.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(nsrConfig, "config");
        // Fast path without locking; the field is volatile, so other threads see a config once it
        // is published.
        if (config != null) {
            return;
        }
        synchronized (this) {
            // Checked again under the lock so that two racing callers cannot both assign a config.
            if (config == null) {
                config = nsrConfig;
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public static final NsrConfig getConfig(NsrConfigHolder holder) {
        return config;
    }

}
