package matrix.api;

/**
 * Something the wake SDK holds until it is released.
 */
public interface Releasable {
    void release();
}
