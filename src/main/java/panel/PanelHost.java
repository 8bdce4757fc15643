package panel;

import com.kwai.framework.init.InitModule;
import pluginmanager.PluginManager;

import app.plugin.download.InstallResultListener;
import app.plugin.download.ResourceManager;
import com.kwai.async.AsyncThreadFactory;
import com.kwai.framework.plugin.PluginInitTask;
import com.kwai.framework.plugin.PluginModule;
import com.kwai.framework.plugin.QigsawCleanupTask;
import com.kwai.framework.plugin.SoDirLoader;
import com.kwai.plugin.dva.Dva;
import env.AppEnvironment;

/**
 * The IOC plugin 281357151 that the init registry (app.init.InitModuleRegistry) asks for the plugin
 * framework's start-up module, which waits for the Azeroth and download modules. The plugin
 * framework (Dva) is an outside engine that is not here: its module gives the app's plugin module
 * its context, hands the host the app's install report (app.plugin.download.InstallResultListener)
 * and the interceptor that registers each plugin's native library folder, cleans what the older
 * split framework (Qigsaw) left, and runs the plugin init (PluginInitTask).
 */
public class PanelHost implements PluginManager, plugin.PluginManager, app.factory.Readiness {
    @Override
    public InitModule getPluginApi() {
        return new InitModule() {
            @Override
            public void execute() {
                PluginModule.appContext = AppEnvironment.getAppContext();
                ResourceManager logger = PluginModule.INSTANCE.getResourceManager();
                Dva.instance().getPluginInstallManager().addInstallResultCallback(new InstallResultListener(logger));
                Dva.instance().getPluginInstallManager().addInterceptor(SoDirLoader.INSTANCE);
                AsyncThreadFactory.execute(QigsawCleanupTask.INSTANCE);
                // The plugin init: updates, split and feature configs, class verify, the host's
                // switches (the CDN debug switch among them); off the launching thread.
                AsyncThreadFactory.execute(new PluginInitTask(System.currentTimeMillis()));
            }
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
