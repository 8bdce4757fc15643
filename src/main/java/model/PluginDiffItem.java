package model;

/** The plugin server's diff for one plugin, matched to its request by name. */
public class PluginDiffItem {
    public String name;
}
