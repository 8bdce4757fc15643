/*
 * Serves as the initializer passed to a Kotlin lazy. On invoke it builds an ApiServiceBuilder for
 * "dva" and creates the PluginService client from it, unless PatchProxy supplies the service.
 */
package app.plugin.service;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

import network.ApiServiceBuilder;

/**
 * 创建 "dva" 的 PluginService 实例，供延迟初始化使用
 */
public final class PluginServiceFactory implements Function0 {

  public static final PluginServiceFactory INSTANCE = new PluginServiceFactory();

  @Override
  public final Object invoke() {
    // The patch lookup is keyed on PluginServiceProvider.class with key "4", not on this class.
    Object o = PatchProxy.applyWithListener(null, PluginServiceProvider.class, "4");
    if (o != PatchProxyResult.class) {
      return (PluginService) o;
    }
    ApiServiceBuilder dvaRetrofit = new ApiServiceBuilder("dva");
    PluginService service = dvaRetrofit.build().create(PluginService.class);
    // The exit hook is reached only on the normal path. A substituted result returns before it.
    PatchProxy.onMethodExit(PluginServiceProvider.class, "4");
    return service;
  }

}
