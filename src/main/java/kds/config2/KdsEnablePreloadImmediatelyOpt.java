/*
 * Boolean read of KdsEnablePreloadImmediatelyOpt from the experiment config, defaulting to false.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KdsEnablePreloadImmediatelyOpt extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsEnablePreloadImmediatelyOpt INSTANCE = new KdsEnablePreloadImmediatelyOpt();

    public KdsEnablePreloadImmediatelyOpt() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // The proxy is consulted first. Its PatchProxyResult.class marker means fall through to
        // the config; any other object is cast to Boolean and returned.
        Object apply = PatchProxy.apply(this, KdsEnablePreloadImmediatelyOpt.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("KdsEnablePreloadImmediatelyOpt", false);
    }
}
