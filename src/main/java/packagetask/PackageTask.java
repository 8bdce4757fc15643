package packagetask;

import java.io.Serializable;

/**
 * One on-device model package to download: its full pack, an optional incremental pack over a base
 * version, and the conditions the download waits for.
 */
public class PackageTask implements Serializable {
    public String taskId;
    public PackInfo fullPack;
    public PackInfo incrementalPack;
    public DownloadCondition condition;
    public String baseVersion;
    public boolean isIncremental;

    /**
     * A downloadable pack of one task: its version, where it is fetched from and its md5.
     */
    public static class PackInfo implements Serializable {
        public String taskId;
        public String version;
        public String path;
        public String md5;

        public String getPath() {
            return path;
        }
    }

    /**
     * When a package may be downloaded.
     */
    public static class DownloadCondition implements Serializable {
    }
}
