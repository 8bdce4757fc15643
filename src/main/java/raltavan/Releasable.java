/*
 * Called by LifecycleObjectStore when a stored object is replaced or removed.
 */
package raltavan;

public interface Releasable {
    void release();
}
