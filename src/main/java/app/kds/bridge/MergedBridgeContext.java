/*
 * Combines an optional parent context with a required global one and passes both to
 * CompositeBridgeContext. The container is resolved here by preferring the parent's and falling
 * back to the global's. The Krn context and launch model then follow from that choice through
 * BridgeContext.BridgeContextDefaults. Each overridden getter first returns any PatchProxy result
 * other than the PatchProxyResult.class sentinel.
 */
package app.kds.bridge;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import bridgecore.CompositeBridgeContext;
import krncontainer.LaunchHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class MergedBridgeContext extends CompositeBridgeContext implements BridgeContext {

      /**
       * May be null, in which case getContainer() goes straight to the global context.
       */
      @Nullable public final BridgeContext parent;
      @NotNull public final BridgeContext global;

      public MergedBridgeContext(@Nullable BridgeContext parent, @NotNull BridgeContext globalBridgeContext) {
            super(parent, globalBridgeContext);
            // The null check runs after super(...), so the composite already holds both arguments
            // by the time a null global throws.
            Intrinsics.checkNotNullParameter(globalBridgeContext, "globalBridgeContext");
            this.parent = parent;
            this.global = globalBridgeContext;
      }

      @Nullable
      @Override
      public Object getKrnContext() {
            Object apply = PatchProxy.apply(this, MergedBridgeContext.class, "2");
            if (apply != PatchProxyResult.class) {
                  return apply;
            }
            // For example, with a parent whose container is null, this yields the Krn context of
            // the global side's container.
            return BridgeContext.BridgeContextDefaults.krnContextOf(this);
      }

      @Nullable
      @Override
      public LaunchModel getLaunchModel() {
            Object apply = PatchProxy.apply(this, MergedBridgeContext.class, "3");
            if (apply != PatchProxyResult.class) {
                  return (LaunchModel) apply;
            }
            return BridgeContext.BridgeContextDefaults.launchModelOf(this);
      }

      @Nullable
      @Override
      public LaunchHost getContainer() {
            Object apply = PatchProxy.apply(this, MergedBridgeContext.class, "1");
            if (apply != PatchProxyResult.class) {
                  return (LaunchHost) apply;
            }

            // Prefer the parent's container, fall back to the global one
            BridgeContext bridgeContext = this.parent;
            LaunchHost container = bridgeContext != null ? bridgeContext.getContainer() : null;
            return container == null ? global.getContainer() : container;
      }

}
