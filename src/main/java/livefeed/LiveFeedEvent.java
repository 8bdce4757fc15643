package livefeed;

/**
 * An event of a live-stream feed item, offered to PhotoActionHandler.handleLiveFeedEvent.
 */
public class LiveFeedEvent {
}
