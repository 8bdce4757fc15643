package lifecycle;

/**
 * Hears the pause of the page shown in a guide bubble (callback.CacheStats).
 */
public interface LifecycleListener {
    void onPause();
}
