package livebridge;

/**
 * Receives live-room bridge calls; LiveStreamFeedController.createLiveObserver wraps one in a BridgeHandler.
 */
public interface LiveObserver {
}
