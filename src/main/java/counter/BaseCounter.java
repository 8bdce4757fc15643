package counter;

/**
 * A holder of a count that the web container's callbacks share and change.
 */
public abstract class BaseCounter {
}
