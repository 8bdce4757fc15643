package featuresource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the plugin host's feature-split source: the config that names, per feature
 * (plugin), the activities it holds. The host fills it from the plugin server's configs; with no
 * plugin server here it holds no feature until one is put in.
 */
public final class FeatureSource {
    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        private final Map<String, List<String>> activityMap = new LinkedHashMap<>();

        /** Feature name to the class names of its activities. */
        public Map<String, List<String>> getActivityMap() {
            return activityMap;
        }
    }
}
