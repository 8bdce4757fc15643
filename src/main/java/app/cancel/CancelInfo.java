package app.cancel;

import com.kwai.framework.model.feed.BaseFeed;

/** What a cancelled photo download logs: the feed, its file size and the download timeout state. */
public class CancelInfo {
    public final BaseFeed feed;
    public final String fileSize;
    public final boolean sizeBiggerThan15M;
    public final int setDownloadOvertime;
    public final boolean downloadOvertime;

    public CancelInfo(BaseFeed feed, String fileSize, boolean sizeBiggerThan15M, int setDownloadOvertime,
            boolean downloadOvertime) {
        this.feed = feed;
        this.fileSize = fileSize;
        this.sizeBiggerThan15M = sizeBiggerThan15M;
        this.setDownloadOvertime = setDownloadOvertime;
        this.downloadOvertime = downloadOvertime;
    }
}
