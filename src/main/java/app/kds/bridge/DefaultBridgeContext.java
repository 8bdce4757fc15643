/*
 * Fallback bridge context that has no container. Because getContainer() returns null, the Krn
 * context and launch model derived through BridgeContext.BridgeContextDefaults are null too,
 * unless PatchProxy supplies them. Its Context is the application context from BundleManager. The
 * constructor registers default bridge and host services, plus one event forwarder under two
 * component types.
 */
package app.kds.bridge;

import android.content.Context;

import app.rn.bridge.BundleManager;
import app.krn.EventForwarder;
import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import bridgecore.AbstractBridgeContext;
import app.events.EventListener2;
import app.events.EventSender;
import bridgeservice.BridgeService;
import bridgeservice.DefaultBridgeService;
import bridgeservice.DefaultHostService;
import bridgeservice.HostService;
import krncontainer.LaunchHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultBridgeContext extends AbstractBridgeContext implements BridgeContext {

      public DefaultBridgeContext() {
            // If PatchProxy handles construction, none of the services or components below are
            // registered.
            if (PatchProxy.applyVoid(this, DefaultBridgeContext.class, "1")) {
                  return;
            }
            registerService(BridgeService.class, new DefaultBridgeService());
            registerService(HostService.class, new DefaultHostService());
            // One forwarder serves both event interfaces
            EventForwarder eventForwarder = new EventForwarder();
            // Both keys map to the same instance, so a lookup by either type reaches the same
            // object and its state.
            registerComponent(EventSender.class, eventForwarder);
            registerComponent(EventListener2.class, eventForwarder);
      }


      @NotNull
      @Override
      public String getBizId() {
            return "kds";
      }

      @NotNull
      @Override
      public Context getContext() {
            Object apply = PatchProxy.apply(this, DefaultBridgeContext.class, "2");
            if (apply != PatchProxyResult.class) {
                  return (Context) apply;
            }

            return BundleManager.getAppContext();
      }

      @Nullable
      @Override
      public Object getKrnContext() {
            Object apply = PatchProxy.apply(this, DefaultBridgeContext.class, "3");
            if (apply != PatchProxyResult.class) {
                  return apply;
            }
            return BridgeContext.BridgeContextDefaults.krnContextOf(this);
      }

      @Nullable
      @Override
      public LaunchModel getLaunchModel() {
            Object apply = PatchProxy.apply(this, DefaultBridgeContext.class, "4");
            if (apply != PatchProxyResult.class) {
                  return (LaunchModel) apply;
            }
            return BridgeContext.BridgeContextDefaults.launchModelOf(this);
      }

      @Nullable
      @Override
      public LaunchHost getContainer() {
            // When this is the global side of a MergedBridgeContext, as GlobalContextInitializer
            // builds it, the merged context's fallback therefore finds no container here either.
            return null;
      }
}
