package monitor;

/** Marks a tracker that follows the home feed's requests and binds. */
public interface FeedListener {}
