package app.feed;

/** The first-meaningful-paint tracker of a feed load, handed to app.feed.FeedCallback and FeedFilter. */
public class FmpTracker {
}
