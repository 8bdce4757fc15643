/*
 * Returns the KRNFaradayMode experiment flag, false when unset, from a zero-argument Kotlin
 * function kept in a static INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnFaradayModeFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnFaradayModeFlag INSTANCE = new KrnFaradayModeFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // Patched results bypass the experiment lookup, and the sentinel PatchProxyResult.class
        // means no patch applied.
        Object o = PatchProxy.apply(this, KrnFaradayModeFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return ExpConfig.INSTANCE.getBoolean("KRNFaradayMode", false);
    }

    public KrnFaradayModeFlag() {
        super(0);
    }
}
