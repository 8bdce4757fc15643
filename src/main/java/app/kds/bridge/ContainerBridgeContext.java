/*
 * Bridge context bound to one LaunchHost given at construction, which cannot be null after the
 * constructor check. The Context, the description, the Krn context and the launch model all come
 * from that container; the last two go through BridgeContext.BridgeContextDefaults, which calls
 * back into getContainer(). Every getter except getBizId and getContainer first consults
 * PatchProxy and returns its value whenever it is not the PatchProxyResult.class sentinel.
 */
package app.kds.bridge;

import android.content.Context;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import bridgecore.AbstractBridgeContext;
import krncontainer.LaunchHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class ContainerBridgeContext extends AbstractBridgeContext implements BridgeContext {

      @NotNull
      public final LaunchHost container;

      public ContainerBridgeContext(@NotNull LaunchHost krnContainer) {
            // Fails fast on a null container, because every getter below dereferences the field
            // without checking it.
            Intrinsics.checkNotNullParameter(krnContainer, "krnContainer");
            this.container = krnContainer;
      }

      @Override
      @NotNull
      public String getBizId() {
            return "kds";
      }

      @Override
      @Nullable
      public Context getContext() {
            Object apply = PatchProxy.apply(this, ContainerBridgeContext.class, "1");
            if (apply != PatchProxyResult.class) {
                  return (Context) apply;
            }

            // The host's Activity may be null, so callers can get a null Context here.
            return container.getActivity();
      }

      @Nullable
      @Override
      public String getDescription() {
            Object apply = PatchProxy.apply(this, ContainerBridgeContext.class, "2");
            if (apply != PatchProxyResult.class) {
                  return (String) apply;
            }
            LaunchModel launchModel = container.getLaunchModel();
            if (launchModel == null) {
                  return null;
            }
            // Formats the model as name(detail); for example, a model named Home with detail main
            // gives Home(main).
            return launchModel.getName() + "(" + launchModel.getDetail() + ")";
      }

      @Override
      @Nullable
      public Object getKrnContext() {
            Object apply = PatchProxy.apply(this, ContainerBridgeContext.class, "3");
            if (apply != PatchProxyResult.class) {
                  return apply;
            }

            return BridgeContext.BridgeContextDefaults.krnContextOf(this);
      }

      @Nullable
      @Override
      public LaunchModel getLaunchModel() {
            Object apply = PatchProxy.apply(this, ContainerBridgeContext.class, "4");
            if (apply != PatchProxyResult.class) {
                  return (LaunchModel) apply;
            }

            return BridgeContext.BridgeContextDefaults.launchModelOf(this);
      }

      @Nullable
      @Override
      public LaunchHost getContainer() {
            return container;
      }

}
