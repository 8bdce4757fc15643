package app.plugin.update;

import com.kwai.framework.plugin.repository.persistence.PluginDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

import pluginconfig.PluginSettings;

/** The plugin repository's update side: its settings and its store, each made on first use. */
public final class TaskStore {
    public final Lazy<PluginSettings> settings = LazyKt.lazy(() -> (PluginSettings) ConfigSupplier.INSTANCE.invoke());

    public final Lazy<PluginDatabase> database = LazyKt.lazy(PluginDatabase::new);
}
