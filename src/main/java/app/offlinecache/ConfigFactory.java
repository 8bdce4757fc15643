/*
 * Returns the config stored on KskCacheService, or creates one through a ConfigProvider plugin
 * from PluginRegistry and installs it with setConfig. KskCacheService wraps INSTANCE in a Kotlin
 * lazy, so invoke normally runs once.
 */
package app.offlinecache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.plugin.PluginRegistry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the config lazily, fetching it from the plugin registry when none was set yet.
public final class ConfigFactory extends Lambda<CacheConfig> implements Function0<CacheConfig> {

  public static final ConfigFactory INSTANCE = new ConfigFactory();

  public ConfigFactory() {
    super(0);
  }

  @NotNull
  @Override
  public final CacheConfig invoke() {
    // Any result other than the PatchProxyResult.class sentinel comes from a hot patch and
    // replaces the whole body.
    Object apply = PatchProxy.apply(this, ConfigFactory.class, "1");
    if (apply != PatchProxyResult.class) {
      return (CacheConfig) apply;
    }
    KskCacheService service = KskCacheService.instance;
    CacheConfig config = KskCacheService.config;
    if (config == null) {
      config = ((ConfigProvider) PluginRegistry.createPlugin(-586174288)).get();
      // setConfig keeps only the first value. Unless the adapter's hook intercepts, it also
      // initializes KskManager with that value.
      service.setConfig(config);
    }
    return config;
  }
}
