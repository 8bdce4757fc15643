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
    public String md5;

    public PluginConfig() {
    }

    public PluginConfig(String name, int version, String url, String md5) {
        this(name, version, url, md5, null, 0);
    }

    public PluginConfig(String name, int version, String url, String md5, List<String> depends, int type) {
        this.name = name;
        this.version = version;
        this.urls = new String[] {url};
        this.md5 = md5;
        this.depends = depends;
        this.type = type;
    }

    public String[] getUrls() {
        return urls;
    }
}
