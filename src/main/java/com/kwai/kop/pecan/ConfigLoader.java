/*
 * Supplies the KskConfig behind KskManager.configLazy: it returns the config that
 * KskManager.initialize has already stored, or, if none is stored yet, it starts initialization
 * and reads the config again.
 */
package com.kwai.kop.pecan;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ksk.loader.KskConfig;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class ConfigLoader extends Lambda<KskConfig> implements Function0<KskConfig> {

    public static final ConfigLoader INSTANCE = new ConfigLoader();

    public ConfigLoader() {
        super(0);
    }

    @Override
    @NotNull
    public final KskConfig invoke() {
        // Any result other than the PatchProxyResult.class sentinel is returned in place of the
        // body below.
        Object result = PatchProxy.apply(this, ConfigLoader.class, "1");
        if (result != PatchProxyResult.class) {
            return ((KskConfig) result);
        }
        KskManager manager = KskManager.instance;
        KskConfig it = KskManager.getConfig(manager);
        if (it != null) {
            return it;
        }
        manager.ensureInitialized();
        KskConfig initializedConfig = KskManager.getConfig(manager);
        // Throws if ensureInitialized returned without storing a config.
        Intrinsics.checkNotNull(initializedConfig);
        return initializedConfig;
    }
}
