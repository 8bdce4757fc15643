/*
 * Supplies NsrConfig for NsrConfigHolder's lazy value. It returns the holder's config if one is
 * set; otherwise it initializes the holder from a plugin-created ConfigSupplier and reads the
 * config back.
 */
package app.nsr.engine;

import app.nsr.core.NsrConfig;
import app.plugin.PluginRegistry;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Extends Lambda and implements Function0 so that the instance can be passed to LazyKt.lazy.
 */
public final class ConfigProvider extends Lambda<NsrConfig> implements Function0<NsrConfig> {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override
    @NotNull
    public final NsrConfig invoke() {
        Object applyResult = PatchProxy.apply(this, ConfigProvider.class, "1");
        if (applyResult != PatchProxyResult.class) {
            return (NsrConfig) applyResult;
        }
        NsrConfigHolder holder = NsrConfigHolder.INSTANCE;
        NsrConfig config;
        config = NsrConfigHolder.getConfig(holder);
        if (config != null) {
            return config;
        }
        // initConfig keeps only the first config it receives, so the value read back below may be
        // one set by a concurrent caller.
        if (!PatchProxy.applyVoid(holder, NsrConfigHolder.class, "3")) {
            holder.initConfig(((ConfigSupplier) PluginRegistry.createPlugin(1756533810)).get());
        }
        config = NsrConfigHolder.getConfig(holder);
        if (config != null) {
            return config;
        }
        // Reached when the holder is still empty, for example when the PatchProxy check above
        // skipped initConfig.
        throw new IllegalStateException("NsrConfig is null".toString());
    }

    public ConfigProvider() {
        super(0);
    }
}
