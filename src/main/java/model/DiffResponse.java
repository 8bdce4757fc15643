package model;

/**
 * The plugin server's answer to a diff query.
 */
public class DiffResponse {
    public java.util.List<PluginDiffItem> diffs;
}
