package livefeed;

/**
 * Settings of the live-stream feed (LiveStreamFeedController.getLiveConfig).
 */
public class LiveConfig {
}
