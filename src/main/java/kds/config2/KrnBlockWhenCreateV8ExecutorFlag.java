/*
 * Returns the krn_needBlockWhenCreateV8Executor experiment flag, defaulting to false, as a
 * zero-argument Kotlin function exposed through the INSTANCE singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnBlockWhenCreateV8ExecutorFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnBlockWhenCreateV8ExecutorFlag INSTANCE = new KrnBlockWhenCreateV8ExecutorFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        Object o = PatchProxy.apply(this, KrnBlockWhenCreateV8ExecutorFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // The key mixes snake_case and camelCase and is read exactly as written; with no entry the
        // result is false.
        return ExpConfig.INSTANCE.getBoolean("krn_needBlockWhenCreateV8Executor", false);
    }

    public KrnBlockWhenCreateV8ExecutorFlag() {
        super(0);
    }
}
