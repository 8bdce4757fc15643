package app.feed.check;

/** A monitor of a feed page's feeds. */
public interface FeedMonitor {
    boolean isEnabled();
}
