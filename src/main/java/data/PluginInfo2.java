/*
 * Immutable holder pairing a key and a path with an integer version, all fixed in the constructor.
 */
package data;

public class PluginInfo2 {
    public final String key;
    public final String path;
    public final int version;

    public PluginInfo2(String key, String path, int version) {
        this.key = key;
        this.path = path;
        this.version = version;
    }
}
