package livebridge;

/**
 * Receives live-room bridge calls; LiveStreamFeedController.createLiveCallback wraps one in a BridgeHandler.
 */
public interface LiveCallback {
}
