/*
 * Exposes whether concurrent V8 loading is on. The switch is read once through a Kotlin Lazy, and
 * that value is reused for the rest of the process.
 */
package app.krn.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class KrnV8ConcurrentLoadConfig {
    @NotNull
    public static final Lazy lazyEnabled;

    static {
        Lazy lazy = LazyKt.lazy(KrnV8ConcurrentLoadSupplier.instance);
        lazyEnabled = lazy;
    }

    public static final boolean isConcurrentLoadEnabled() {
        Object obj = PatchProxy.apply(null, KrnV8ConcurrentLoadConfig.class, "1");
        if (obj == PatchProxyResult.class) {
            // The first call runs KrnV8ConcurrentLoadSupplier, and later calls get the cached
            // Boolean. A patch can still override each call.
            obj = lazyEnabled.getValue();
        }
        return ((Boolean) obj).booleanValue();
    }
}
