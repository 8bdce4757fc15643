/*
 * Returns the KrnEnablePreRequire experiment flag, true when unset, from a zero-argument Kotlin
 * function exposed as INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnPreRequireFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnPreRequireFlag INSTANCE = new KrnPreRequireFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // The patch check runs first, and its result, when present, is the flag value.
        Object o = PatchProxy.apply(this, KrnPreRequireFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return ExpConfig.INSTANCE.getBoolean("KrnEnablePreRequire", true);
    }

    public KrnPreRequireFlag() {
        super(0);
    }
}
