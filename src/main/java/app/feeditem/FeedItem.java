package app.feeditem;

/**
 * One item of a feed.
 */
public interface FeedItem {
}
