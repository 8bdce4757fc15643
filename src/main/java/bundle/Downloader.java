package bundle;

/**
 * Downloads KRN bundles; the id that download returns is what pause and cancel take.
 */
public interface Downloader {
    int download(BundleDownloadConfig config, BundleDownloadCallback callback);

    void pause(int id);

    void cancel(int id);
}
