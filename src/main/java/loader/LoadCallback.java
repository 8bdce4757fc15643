package loader;

/**
 * Told when a live room's data has been loaded.
 */
public interface LoadCallback {
}
