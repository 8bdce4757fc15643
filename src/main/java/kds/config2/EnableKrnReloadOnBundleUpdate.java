/*
 * Reads whether reload on bundle update is enabled, defaulting to true, and logs each value it
 * reads before returning it.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import logging.KrnLogger;

import app.config.exp.ExpConfig;

public final class EnableKrnReloadOnBundleUpdate extends Lambda<Boolean> implements Function0<Boolean> {
    public static final EnableKrnReloadOnBundleUpdate INSTANCE = new EnableKrnReloadOnBundleUpdate();

    public EnableKrnReloadOnBundleUpdate() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // A result other than the PatchProxyResult.class marker replaces the lookup, so neither
        // the config read nor the log line runs.
        Object apply = PatchProxy.apply(this, EnableKrnReloadOnBundleUpdate.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        boolean r = ExpConfig.INSTANCE.getBoolean("enableKrnReloadOnBundleUpdate", true);
        KrnLogger.info("enableKrnReloadOnBundleUpdate: " + r);
        return r;
    }
}
