package abtest;

import java.util.Map;

/** One experiment to look up: its key, the world (layer) it runs in, and each group's config. */
public final class ExperimentRequest {
    public final String key;
    public final String worldName;
    public final Map<String, ?> groupConfigs;

    public ExperimentRequest(String key, String worldName, Map<String, ?> groupConfigs) {
        this.key = key;
        this.worldName = worldName;
        this.groupConfigs = groupConfigs;
    }
}
