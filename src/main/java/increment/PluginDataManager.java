package increment;

import com.kwai.framework.plugin.PluginModule;
import com.kwai.framework.plugin.repository.persistence.PluginDatabase;

/** The plugin records' side of the plugin module: its database. */
public final class PluginDataManager {
    public PluginDatabase database() {
        return PluginModule.INSTANCE.getDatabase();
    }
}
