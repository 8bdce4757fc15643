/*
 * Filename filter that accepts a file only when its name begins with the given feed's id and ends
 * with .jpg.
 */
package app.photo.download;

import com.kwai.framework.model.feed.BaseFeed;

import java.io.File;
import java.io.FilenameFilter;

public final class FeedJpgFilter implements FilenameFilter {
    public final BaseFeed feed;

    public FeedJpgFilter(BaseFeed baseFeed) {
        this.feed = baseFeed;
    }

    @Override
    public final boolean accept(File file, String fileName) {
        String feedId = feed.getId();
        // Both tests are case-sensitive, so a name ending in .JPG is rejected.
        if (!fileName.startsWith(feedId) || !fileName.endsWith(".jpg")) {
            return false;
        }
        return true;
    }
}
