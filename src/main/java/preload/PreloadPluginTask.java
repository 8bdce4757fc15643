package preload;

import com.kwai.plugin.dva.Dva;

/** Starts the download and install of one plugin ahead of its use. */
public final class PreloadPluginTask implements Runnable {
    private final String pluginName;

    public PreloadPluginTask(String pluginName) {
        this.pluginName = pluginName;
    }

    @Override
    public void run() {
        Dva.instance().getPluginInstallManager().startInstall(pluginName);
    }
}
