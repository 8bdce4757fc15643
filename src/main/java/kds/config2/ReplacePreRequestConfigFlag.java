/*
 * Returns the replacePreRequestConfig experiment flag through a singleton zero-argument function,
 * with true as the fallback.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ReplacePreRequestConfigFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ReplacePreRequestConfigFlag INSTANCE = new ReplacePreRequestConfigFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // When a patch handles the call, its Boolean replaces both the experiment value and the
        // default.
        Object o = PatchProxy.apply(this, ReplacePreRequestConfigFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return ExpConfig.INSTANCE.getBoolean("replacePreRequestConfig", true);
    }

    public ReplacePreRequestConfigFlag() {
        // Arity 0 matches Function0.
        super(0);
    }
}
