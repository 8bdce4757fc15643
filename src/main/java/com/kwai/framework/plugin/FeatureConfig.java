package com.kwai.framework.plugin;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import java.util.ArrayList;
import java.util.List;

/** A config of the feature plugins: the plugin configs to register with the host. */
public final class FeatureConfig {
    private final List<PluginConfig> plugins;

    public FeatureConfig(List<PluginConfig> plugins) {
        this.plugins = plugins;
    }

    public List<PluginConfig> pluginConfigs() {
        return plugins == null ? new ArrayList<>() : plugins;
    }
}
