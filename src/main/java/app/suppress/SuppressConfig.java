package app.suppress;

import java.util.ArrayList;
import java.util.List;

/**
 * The disk-suppress switch (AndroidDynamicDiskSuppressConfig): folders whose files are trimmed
 * once they grow past a size.
 */
public class SuppressConfig {

    public List<ConfigItem> configItems = new ArrayList<>();

    /** One folder, relative to the app's storage roots, and its size limit in bytes. */
    public static class ConfigItem {
        public String rootPath = "";
        public long maxSize;
    }
}
