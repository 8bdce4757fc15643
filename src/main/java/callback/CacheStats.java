package callback;

import lifecycle.LifecycleListener;

/**
 * The page shown in a guide bubble (PageMetrics): its lifecycle listener hears the pause,
 * and destroy ends it.
 */
public class CacheStats {
    public LifecycleListener lifecycleListener;

    public CacheStats(LifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public void destroy() {
        lifecycleListener = null;
    }
}
