/*
 * Bundles the plugin server API and a settings object given by the caller with two lazy values;
 * each lazy runs its supplier at the first getValue and then returns that same object.
 */
package app.plugin.update;

import app.plugin.service.PluginServiceProvider;
import com.kwai.framework.plugin.PluginModule;
import com.kwai.framework.plugin.repository.persistence.PluginDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

import pluginconfig.PluginSettings;

/** The plugin repository's update side: its settings and its store, each made on first use. */
public final class TaskStore {
    /**
     * The supplier's result is cast, so a result of another type throws ClassCastException at
     * first access, not at construction.
     */
    public final Lazy<PluginSettings> settings = LazyKt.lazy(() -> (PluginSettings) ConfigSupplier.INSTANCE.invoke());

    public final Lazy<PluginDatabase> database = LazyKt.lazy(() -> PluginModule.INSTANCE.getDatabase());

    public final PluginServiceProvider pluginService;
    public final PluginSettings storeConfig;

    public TaskStore(PluginServiceProvider pluginService, PluginSettings storeConfig) {
        this.pluginService = pluginService;
        this.storeConfig = storeConfig;
    }
}
