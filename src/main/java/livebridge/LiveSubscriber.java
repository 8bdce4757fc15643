package livebridge;

/**
 * Receives live-room bridge calls; LiveStreamFeedController.createLiveSubscriber wraps one in a BridgeHandler.
 */
public interface LiveSubscriber {
}
