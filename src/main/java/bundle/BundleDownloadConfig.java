package bundle;

/**
 * What a KRN bundle download fetches and how: url, destination, retries and priority.
 */
public class BundleDownloadConfig {
    public String url;
    public String destinationDir;
    public String fileName;
    public int retryTimes;
    public boolean highPriority;
}
