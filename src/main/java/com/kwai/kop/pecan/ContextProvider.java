/*
 * Adapts a KskConfig to the ContextProvider2 interface so BundleDatabaseConfig can get an Android
 * Context; KskManager.initialize wraps the config it is given in one of these.
 */
package com.kwai.kop.pecan;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kds.bundle.db.ContextProvider2;

import ksk.loader.KskConfig;

import org.jetbrains.annotations.NotNull;

public final class ContextProvider implements ContextProvider2 {

    public final KskConfig config;

    public ContextProvider(KskConfig config) {
        this.config = config;
    }

    @Override
    @NotNull
    public Context get() {
        Object result = PatchProxy.apply(this, ContextProvider.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Context) result);
        }
        // Read on each call rather than cached at construction.
        return this.config.getContext();
    }
}
