/*
 * Reads the krnRemoveSucHandledFlag switch from the experiment config, false by default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KrnRemoveSucHandledFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnRemoveSucHandledFlag INSTANCE = new KrnRemoveSucHandledFlag();

    public KrnRemoveSucHandledFlag() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // The proxy is checked first. Any result except the PatchProxyResult.class marker is cast
        // to Boolean and returned in place of the config value.
        Object apply = PatchProxy.apply(this, KrnRemoveSucHandledFlag.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("krnRemoveSucHandledFlag", false);
    }
}
