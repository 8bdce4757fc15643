package bridgecommon;

/**
 * A bridge that is given the call itself (tracker.FmpTracker) as its context.
 */
public interface TrackerBridge<T> extends Bridge<T> {
}
