package app.feed.collect;

import app.util3.h0_2;

import com.kwai.framework.model.feed.BaseFeed;

/** Gathers the feeds of one page (by its photo id) for the duplicate check, when collecting is on. */
public class DuplicateFeedCollector {
    public final String photoId;
    public final boolean enabled;
    public final h0_2<BaseFeed> feeds;

    public DuplicateFeedCollector(String photoId, boolean enabled, h0_2<BaseFeed> feeds) {
        this.photoId = photoId;
        this.enabled = enabled;
        this.feeds = feeds;
    }
}
