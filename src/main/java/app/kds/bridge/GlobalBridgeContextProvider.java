/*
 * Process-wide access point to one MergedBridgeContext, built on first use by
 * GlobalContextInitializer through a Kotlin lazy value and reused afterwards.
 */
package app.kds.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GlobalBridgeContextProvider {

      @NotNull
      public static final GlobalBridgeContextProvider instance;

      @NotNull
      public static final Lazy contextLazy;

      static {
            instance = new GlobalBridgeContextProvider();
            // LazyKt.lazy uses synchronized initialization by default, so concurrent first calls
            // build the context only once.
            contextLazy = LazyKt.lazy(GlobalContextInitializer.INSTANCE);
      }

      @NotNull
      public final BridgeContext getBridgeContext() {
            Object apply = PatchProxy.apply(this, GlobalBridgeContextProvider.class, "2");
            if (apply != PatchProxyResult.class) {
                  return (BridgeContext) apply;
            }

            // A second PatchProxy point, separate from the first; either one can replace the
            // lazily built value.
            Object apply2 = PatchProxy.apply(this, GlobalBridgeContextProvider.class, "1");
            if (apply2 != PatchProxyResult.class) {
                  return (MergedBridgeContext) apply2;
            }

            return (MergedBridgeContext) contextLazy.getValue();
      }
}
