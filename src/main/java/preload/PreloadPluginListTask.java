package preload;

import java.util.List;

/** Starts the download and install of each plugin of a list ahead of its use, in order. */
public final class PreloadPluginListTask implements Runnable {
    private final List<String> pluginNames;

    public PreloadPluginListTask(List<String> pluginNames) {
        this.pluginNames = pluginNames;
    }

    @Override
    public void run() {
        for (String name : pluginNames) {
            new PreloadPluginTask(name).run();
        }
    }
}
