package nd1;

import app.dependencies.ConfigStore;

/**
 * Holds the config store that ExpConfig reads. The Application initialises it once at start;
 * reading it before that fails.
 */
public final class ConfigCenter {

    public static final Companion Companion = new Companion();

    private static volatile ConfigCenter instance;

    private final ConfigStore configStore;

    public ConfigCenter(ConfigStore configStore) {
        this.configStore = configStore;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }

    public static final class Companion {

        private Companion() {
        }

        public void init(ConfigStore configStore) {
            instance = new ConfigCenter(configStore);
        }

        public ConfigCenter getInstance() {
            ConfigCenter center = instance;
            if (center == null) {
                throw new IllegalStateException("ConfigCenter is not initialised");
            }
            return center;
        }
    }
}
