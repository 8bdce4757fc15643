package soltedor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class SolteDor {
    @NotNull
    public static final Lazy holdoutConfig = LazyKt.lazy(SolteDorSupplier.INSTANCE);

    /**
     * Reads holdoutConfig's value, which SolteDorSupplier computes from the feature flag or
     * the stored config.
     */
    public static final boolean isSolteDorEnabled() {
        Lazy lazy = holdoutConfig;
        Object result = PatchProxy.apply(null, SolteDor.class, "1");
        return (Boolean) (result == PatchProxyResult.class ? lazy.getValue() : result);
    }
}
