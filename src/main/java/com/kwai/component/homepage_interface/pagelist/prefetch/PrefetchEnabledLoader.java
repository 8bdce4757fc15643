package com.kwai.component.homepage_interface.pagelist.prefetch;

import app.config.exp.ExpConfig;
import kotlin.jvm.functions.Function0;

/**
 * Reads the switch that turns home tab prefetch on; off unless switched on.
 */
public final class PrefetchEnabledLoader implements Function0<Boolean> {
    public static final PrefetchEnabledLoader INSTANCE = new PrefetchEnabledLoader();

    private PrefetchEnabledLoader() {
    }

    @Override
    public Boolean invoke() {
        return ExpConfig.INSTANCE.getBoolean("enableHomeTabPrefetch", false);
    }
}
