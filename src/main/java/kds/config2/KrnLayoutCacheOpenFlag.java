/*
 * Returns the krnLayoutCacheOpen experiment flag from a zero-argument function singleton, with
 * true as the default.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnLayoutCacheOpenFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnLayoutCacheOpenFlag INSTANCE = new KrnLayoutCacheOpenFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        Object o = PatchProxy.apply(this, KrnLayoutCacheOpenFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // Default true keeps this flag on when the experiment has no entry for the key.
        return ExpConfig.INSTANCE.getBoolean("krnLayoutCacheOpen", true);
    }

    public KrnLayoutCacheOpenFlag() {
        super(0);
    }
}
