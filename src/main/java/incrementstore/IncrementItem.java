package incrementstore;

/**
 * One stored increment item: a plugin's name and version, the item type, the file path and its
 * digest.
 */
public class IncrementItem {
    public final String name;
    public final String version;
    public final int type;
    public final String path;
    public final String digest;

    public IncrementItem(String name, String version, int type, String path, String digest) {
        this.name = name;
        this.version = version;
        this.type = type;
        this.path = path;
        this.digest = digest;
    }

    public String name() {
        return name;
    }
}
