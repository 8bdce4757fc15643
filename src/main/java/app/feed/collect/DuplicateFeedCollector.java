package app.feed.collect;

import app.util3.FeedList;

import com.kwai.framework.model.feed.BaseFeed;

/** Gathers the feeds of one page (by its photo id) for the duplicate check, when collecting is on. */
public class DuplicateFeedCollector {
    public final String photoId;
    public final boolean enabled;
    public final FeedList<BaseFeed> feeds;

    public DuplicateFeedCollector(String photoId, boolean enabled, FeedList<BaseFeed> feeds) {
        this.photoId = photoId;
        this.enabled = enabled;
        this.feeds = feeds;
    }
}
