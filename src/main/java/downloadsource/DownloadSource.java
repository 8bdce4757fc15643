package downloadsource;

/** Where a download was asked for (the share panel's source name), carried to the download log. */
public class DownloadSource {
    public final String mSource;

    public DownloadSource(String source) {
        mSource = source;
    }
}
