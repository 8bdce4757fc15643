/*
 * Builds the global MergedBridgeContext. Its parent is whatever BridgeContext the Krn instance
 * config stores under the KDS_BRIDGE_CONTEXT extras key, and its fallback is a new
 * DefaultBridgeContext. This is the initializer behind GlobalBridgeContextProvider's lazy value,
 * and it logs the new context's hash together with its container's hash.
 */
package app.kds.bridge;

import com.kuaishou.krn.KrnManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import krnlog.KrnLogger;
import krncontainer.LaunchHost;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GlobalContextInitializer extends Lambda<MergedBridgeContext> implements Function0<MergedBridgeContext> {

      public static final GlobalContextInitializer INSTANCE = new GlobalContextInitializer();

      public GlobalContextInitializer() {
            super(0);
      }

      @NotNull
      @Override
      public final MergedBridgeContext invoke() {
            Object apply = PatchProxy.apply(this, GlobalContextInitializer.class, "1");
            if (apply != PatchProxyResult.class) {
                  return (MergedBridgeContext) apply;
            }
            // A null entry is accepted, since MergedBridgeContext allows a null parent.
            BridgeContext global = (BridgeContext) KrnManager.getInstance().getInstanceConfig().extras.get("KDS_BRIDGE_CONTEXT");
            MergedBridgeContext mergedBridgeContext = new MergedBridgeContext(global, new DefaultBridgeContext());
            StringBuilder append = new StringBuilder().append("Init GlobalKdsBridgeContext, ctxHash=").append(mergedBridgeContext.hashCode()).append(", containerHash=");
            LaunchHost container = mergedBridgeContext.getContainer();
            // Logs null as the container hash when neither side provides a container.
            KrnLogger.log("GlobalKdsBridgeContextProvider", append.append(container != null ? Integer.valueOf(container.hashCode()) : null).toString(), null);

            return mergedBridgeContext;
      }
}
