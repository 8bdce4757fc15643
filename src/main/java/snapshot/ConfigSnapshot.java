package snapshot;

import com.kwai.framework.plugin.PluginConfigHolder;

import java.io.File;

import kotlin.Lazy;
import repository.CacheRepository;

/** A snapshot of the plugin config: the config holder, the plugin folder and the cache repository. */
public final class ConfigSnapshot {
    public final PluginConfigHolder configHolder;
    public final File pluginDirectory;
    public final Lazy<CacheRepository> cacheRepository;

    public ConfigSnapshot(PluginConfigHolder configHolder, File pluginDirectory, Lazy<CacheRepository> cacheRepository) {
        this.configHolder = configHolder;
        this.pluginDirectory = pluginDirectory;
        this.cacheRepository = cacheRepository;
    }
}
