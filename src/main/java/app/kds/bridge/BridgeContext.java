/*
 * Extends the core bridge context with three nullable Krn lookups: a Krn context, a launch model
 * and the container. The nested defaults class derives the first two from getContainer(), so an
 * implementation only has to supply a container and can delegate the other two getters to it. Each
 * default first asks PatchProxy, and any result other than the PatchProxyResult.class sentinel is
 * returned instead of the container lookup.
 */
package app.kds.bridge;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import krncontainer.LaunchHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BridgeContext extends bridgecore.BridgeContext {

      /**
       * Fields in an interface are implicitly static, so this is one shared constant pointing at
       * the Companion singleton.
       */
      @NotNull
      public final Companion instance = Companion.instance;
      final class Companion {
            public static final Companion instance = new Companion();
      }


      /**
       * 获取Krn Context对象
       */
      @Nullable
      Object getKrnContext();

      /**
       * 获取Krn启动参数模型
       */
      @Nullable
      LaunchModel getLaunchModel();

      /**
       * 获取当前的Krn容器
       */
      @Nullable
      LaunchHost getContainer();



      final class BridgeContextDefaults {

            /**
             * 获取容器的Krn Context对象
             */
            @Nullable
            public static Object krnContextOf(@NotNull BridgeContext bridgeContext){
                  Object apply = PatchProxy.applyOneRefs(bridgeContext, null, BridgeContextDefaults.class, "1");
                  if (apply != PatchProxyResult.class) {
                        return apply;
                  }

                  LaunchHost container = bridgeContext.getContainer();
                  // A missing container yields null rather than an exception.
                  return container != null ? container.getKrnContext() : null;
            }

            /**
             * 获取Krn启动参数模型
             */
            @Nullable
            public static LaunchModel launchModelOf(@NotNull BridgeContext bridgeContext){
                  Object apply = PatchProxy.applyOneRefs(bridgeContext, null, BridgeContextDefaults.class, "2");
                  if (apply != PatchProxyResult.class) {
                        return (LaunchModel) apply;
                  }

                  LaunchHost container = bridgeContext.getContainer();
                  return container != null ? container.getLaunchModel() : null;
            }
      }
}
