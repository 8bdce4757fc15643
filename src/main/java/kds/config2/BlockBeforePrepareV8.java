/*
 * Wraps the boolean switch "krn_needBlockBeforePrepareV8" in a zero-argument Kotlin function.
 * KdsConfig hands its single INSTANCE to LazyKt.lazy, so each Lazy built on it reads the switch
 * once.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class BlockBeforePrepareV8 extends Lambda<Boolean> implements Function0<Boolean> {
    public static final BlockBeforePrepareV8 INSTANCE;

    static {
        BlockBeforePrepareV8 blockBeforePrepareV8 = new BlockBeforePrepareV8();
        INSTANCE = blockBeforePrepareV8;
    }

    public BlockBeforePrepareV8() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // A hot patch's result wins whenever it differs from the PatchProxyResult.class sentinel.
        // Otherwise the switch is read, and it is off when absent.
        Object obj = PatchProxy.apply(this, BlockBeforePrepareV8.class, "1");
        return obj == PatchProxyResult.class ? Boolean.valueOf(ExpConfig.INSTANCE.getBoolean("krn_needBlockBeforePrepareV8", false)) : (Boolean) obj;
    }
}
