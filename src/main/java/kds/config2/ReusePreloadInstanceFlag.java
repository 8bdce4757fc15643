/*
 * Returns the reusePreloadInstance experiment flag, true when unset, from a zero-argument function
 * kept in a static INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ReusePreloadInstanceFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ReusePreloadInstanceFlag INSTANCE = new ReusePreloadInstanceFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        Object o = PatchProxy.apply(this, ReusePreloadInstanceFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // Default true, so only an explicit false in the experiment config or a patched result
        // switches this off.
        return ExpConfig.INSTANCE.getBoolean("reusePreloadInstance", true);
    }

    public ReusePreloadInstanceFlag() {
        super(0);
    }
}
