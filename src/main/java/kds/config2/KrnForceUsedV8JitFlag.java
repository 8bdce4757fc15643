/*
 * Returns the krnEnableForceUsedV8_JIT experiment flag through a singleton zero-argument function,
 * defaulting to true.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnForceUsedV8JitFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnForceUsedV8JitFlag INSTANCE = new KrnForceUsedV8JitFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        Object o = PatchProxy.apply(this, KrnForceUsedV8JitFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // With no experiment entry this returns true, so turning it off needs an explicit false or
        // a patch.
        return ExpConfig.INSTANCE.getBoolean("krnEnableForceUsedV8_JIT", true);
    }

    public KrnForceUsedV8JitFlag() {
        super(0);
    }
}
