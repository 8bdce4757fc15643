/*
 * Returns the boolean experiment flag read below, false when the key is missing, via a
 * zero-argument function singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnCodecacheBugFixedFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnCodecacheBugFixedFlag INSTANCE = new KrnCodecacheBugFixedFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        Object o = PatchProxy.apply(this, KrnCodecacheBugFixedFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // Only an explicit true in the experiment config, or a patched result, turns this flag on.
        return ExpConfig.INSTANCE.getBoolean("krnCodecacheBugFixed", false);
    }

    public KrnCodecacheBugFixedFlag() {
        super(0);
    }
}
