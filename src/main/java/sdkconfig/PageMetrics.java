package sdkconfig;

import java.util.Map;

import azeroth.Azeroth;

/** Saves a fetched config as the one the next start and the other processes read. */
public final class PageMetrics implements Runnable {
    private final Map<String, String> config;

    public PageMetrics(Map<String, String> config) {
        this.config = config;
    }

    @Override
    public void run() {
        Azeroth.INSTANCE.getConfigStore().saveConfig(config);
    }
}
