/*
 * Catalyst leak workaround switch, read from the experiment config and true by default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KdsTempFixCatalystLeak extends Lambda<Boolean> implements Function0<Boolean> {
    /**
     * INSTANCE is a shared object with no fields, so every invoke depends only on the proxy and
     * the config.
     */
    public static final KdsTempFixCatalystLeak INSTANCE = new KdsTempFixCatalystLeak();

    public KdsTempFixCatalystLeak() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // A proxy result other than the PatchProxyResult.class marker replaces the config value
        // entirely.
        Object apply = PatchProxy.apply(this, KdsTempFixCatalystLeak.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("KdsTempFixCatalystLeak", true);
    }
}
