package panel;

import com.kwai.framework.init.InitModule;
import pluginmanager.PluginManager;

/**
 * The IOC plugin 281357151 that the init registry (app.init.InitModuleRegistry) asks for the plugin
 * framework's start-up module, which waits for the Azeroth and download modules. The plugin
 * framework (Dva) is an outside engine that is not here: its module is a plain one with nothing to
 * run.
 */
public class PanelHost implements PluginManager, plugin.PluginManager, app.factory.Readiness {
    @Override
    public InitModule getPluginApi() {
        return new InitModule() {
        };
    }

    /** No plugin framework here, so there is no plugin config to sync. */
    @Override
    public void handleSyncConfig(String channel, android.net.Uri uri) {
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
