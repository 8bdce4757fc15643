package bridgecommon;

/**
 * A bridge that is given the raw call (tracker.FmpTracker) rather than the caller's context.
 */
public interface RawContextBridge<T> extends Bridge<T> {
}
