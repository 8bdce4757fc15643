package kdsnetwork;

import java.util.Map;

import kds.network.KdsNetworkOptimizer;

/** Told when the optimizer's pre-request configs are (re)loaded; they replace the old ones. */
public class ConfigLoadListener {
    private final KdsNetworkOptimizer optimizer;

    public ConfigLoadListener(KdsNetworkOptimizer optimizer) {
        this.optimizer = optimizer;
    }

    public void onLoaded(Map<String, Object> configs) {
        optimizer.configs.clear();
        optimizer.configs.putAll(configs);
    }
}
