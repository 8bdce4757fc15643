package com.kwai.plugin.dva.repository.model;

import java.util.List;

/**
 * Stand-in for the plugin host's (Dva) config of one plugin, as the plugin server describes it:
 * its name, type, version, the plugins it depends on and the URLs it downloads from.
 */
public class PluginConfig {
    public String name;
    public int type;
    public int version;
    public List<String> depends;
    public String[] urls;

    public String[] getUrls() {
        return urls;
    }
}
