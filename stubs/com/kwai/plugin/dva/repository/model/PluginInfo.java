package com.kwai.plugin.dva.repository.model;

/** Stand-in for the plugin host's (Dva) record of one installed plugin: its version and .so folder. */
public class PluginInfo {
    public int version;
    public String soDir;
}
