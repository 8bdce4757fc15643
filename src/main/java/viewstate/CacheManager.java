package viewstate;

/**
 * Caches a CalraRio container's tab fragments.
 */
public interface CacheManager {
}
