package app.photo.download;

import com.kwai.framework.model.feed.BaseFeed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts names that start with the feed's id and end in ".jpg". The match is case-sensitive, so
 * ".JPG" is rejected.
 */
public final class FeedJpgFilter implements FilenameFilter {
    public final BaseFeed feed;

    public FeedJpgFilter(BaseFeed baseFeed) {
        this.feed = baseFeed;
    }

    @Override
    public final boolean accept(File file, String str) {
        String feedId = feed.getId();
        if (!str.startsWith(feedId) || !str.endsWith(".jpg")) {
            return false;
        }
        return true;
    }
}
