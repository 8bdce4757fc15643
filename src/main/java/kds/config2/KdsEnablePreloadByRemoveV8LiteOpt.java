/*
 * Switch named KdsEnablePreloadByRemoveV8LiteOpt, read from the experiment config with false as
 * the default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

/**
 * One of several sibling preload switches in this package, each with its own key and default. This
 * one defaults to false, while KdsEnablePreloadOpt defaults to true.
 */
public final class KdsEnablePreloadByRemoveV8LiteOpt extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsEnablePreloadByRemoveV8LiteOpt INSTANCE = new KdsEnablePreloadByRemoveV8LiteOpt();

    public KdsEnablePreloadByRemoveV8LiteOpt() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        Object apply = PatchProxy.apply(this, KdsEnablePreloadByRemoveV8LiteOpt.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("KdsEnablePreloadByRemoveV8LiteOpt", false);
    }
}
