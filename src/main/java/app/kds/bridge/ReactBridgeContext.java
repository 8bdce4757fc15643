/*
 * Bridge context for code running inside a React Native ReactContext, with an optional LaunchHost.
 * When no host is stored, the container is looked up through the ReactContext's page context; the
 * description, Krn context and launch model all go through getContainer(). getContext() works
 * differently: it checks only the stored field, then the ReactContext's current Activity, then the
 * ReactContext itself, so it never returns null. Every getter except getBizId first returns any
 * PatchProxy result other than the PatchProxyResult.class sentinel.
 */
package app.kds.bridge;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import bridgecore.AbstractBridgeContext;
import krncontainer.LaunchHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import krncontext.PageContext;
import krncontext.ReactInstanceProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ReactBridgeContext extends AbstractBridgeContext implements BridgeContext {

      /**
       * Mutable and nullable; whenever it is set, it takes priority over the page-context lookup
       * in getContainer().
       */
      @Nullable
      public LaunchHost container;
      @NotNull public final ReactContext reactContext;

      public ReactBridgeContext(@Nullable LaunchHost container, @NotNull ReactContext reactContext) {
            Intrinsics.checkNotNullParameter(reactContext, "reactContext");
            this.container = container;
            this.reactContext = reactContext;
      }

      @NotNull
      @Override
      public String getBizId() {
            return "kds";
      }

      @NotNull
      @Override
      public Context getContext() {
            Object apply = PatchProxy.apply(this, ReactBridgeContext.class, "1");
            if (apply != PatchProxyResult.class) {
                  return (Context) apply;
            }
            Context activity = null;
            // Reads the field directly rather than calling getContainer(), so a host found only
            // through the page context is not used here.
            if (container != null) {
                  activity = container.getActivity();
            }
            if (activity == null) {
                  activity = reactContext.getCurrentActivity();
            }
            if (activity == null) {
                  // The last resort keeps the @NotNull contract, since ReactContext is itself a
                  // Context.
                  activity = reactContext;
            }
            return activity;
      }

      @Nullable
      @Override
      public Object getKrnContext() {
            Object apply = PatchProxy.apply(this, ReactBridgeContext.class, "4");
            if (apply != PatchProxyResult.class) {
                  return apply;
            }

            return BridgeContext.BridgeContextDefaults.krnContextOf(this);
      }

      @Nullable
      @Override
      public LaunchModel getLaunchModel() {
            Object apply = PatchProxy.apply(this, ReactBridgeContext.class, "5");
            if (apply != PatchProxyResult.class) {
                  return (LaunchModel) apply;
            }

            return BridgeContext.BridgeContextDefaults.launchModelOf(this);
      }

      @Nullable
      @Override
      public LaunchHost getContainer() {
            Object apply = PatchProxy.apply(this, ReactBridgeContext.class, "2");
            if (apply != PatchProxyResult.class) {
                  return (LaunchHost) apply;
            }

            LaunchHost launchHost = this.container;
            if (launchHost == null) {
                  // This lookup repeats on every call while the field is null, because the result
                  // is never stored back into container.
                  PageContext pageContext = ReactInstanceProvider.findPageContext(reactContext);
                  launchHost = pageContext != null ? pageContext.getContainer() : null;
            }
            return launchHost;
      }

      @Nullable
      @Override
      public String getDescription() {
            Object apply = PatchProxy.apply(this, ReactBridgeContext.class, "3");
            if (apply != PatchProxyResult.class) {
                  return (String) apply;
            }

            LaunchHost container = getContainer();
            if (container != null) {
                  LaunchModel launchModel = container.getLaunchModel();
                  if (launchModel != null) {
                        // Uses the same name(detail) format as ContainerBridgeContext, for example
                        // Home(main).
                        return launchModel.getName() + "(" + launchModel.getDetail() + ")";
                  }
            }
            // Returns null when either the container or its launch model is missing.
            return null;
      }
}
