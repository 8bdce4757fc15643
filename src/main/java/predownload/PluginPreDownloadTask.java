package predownload;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;

import java.util.List;

import plugin.install.PluginInstallManager;

/** Downloads and installs ahead of use every plugin the plugin server offers, less the black list. */
public final class PluginPreDownloadTask implements Runnable {
    public final List<String> blackList;

    public PluginPreDownloadTask(List<String> blackList) {
        this.blackList = blackList;
    }

    @Override
    public void run() {
        PluginInstallManager manager = Dva.instance().getPluginInstallManager();
        for (PluginConfig config : manager.getPluginConfigs()) {
            if (!blackList.contains(config.name) && !manager.isPluginInstalled(config.name)) {
                manager.startInstall(config.name);
            }
        }
    }
}
