package selection;

/**
 * Where a selection result comes from, handed to PostWorkListener.onResult.
 */
public interface SelectionContext {
}
