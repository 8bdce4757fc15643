/*
 * Returns the krnEnableAsyncRemoveV8Lite experiment flag through a singleton zero-argument
 * function, with true as the default.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnAsyncRemoveV8LiteFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnAsyncRemoveV8LiteFlag INSTANCE = new KrnAsyncRemoveV8LiteFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        Object o = PatchProxy.apply(this, KrnAsyncRemoveV8LiteFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // Defaults to true, so the flag is on unless the experiment explicitly sets it false or a
        // patch overrides it.
        return ExpConfig.INSTANCE.getBoolean("krnEnableAsyncRemoveV8Lite", true);
    }

    public KrnAsyncRemoveV8LiteFlag() {
        super(0);
    }
}
