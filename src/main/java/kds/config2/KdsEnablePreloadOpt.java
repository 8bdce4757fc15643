/*
 * Preload option switch, read from the experiment config with true as its default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KdsEnablePreloadOpt extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsEnablePreloadOpt INSTANCE = new KdsEnablePreloadOpt();

    public KdsEnablePreloadOpt() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // A non-marker proxy result short-circuits the lookup. The PatchProxyResult.class marker
        // leads to getBoolean on KdsEnablePreloadOpt, and a non-Boolean proxy object would fail
        // the cast.
        Object apply = PatchProxy.apply(this, KdsEnablePreloadOpt.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("KdsEnablePreloadOpt", true);
    }
}
