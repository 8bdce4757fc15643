/*
 * Process-wide singleton that holds int and string maps keyed by resource id.
 */
package app.util3;

import java.util.WeakHashMap;

public class ResourceValueCache {
    public static final ResourceValueCache instance = new ResourceValueCache();
    public WeakHashMap<Integer, Integer> intValues = new WeakHashMap<Integer, Integer>(0);
    public WeakHashMap<Integer, String> stringValues = new WeakHashMap<Integer, String>(0);

    public static ResourceValueCache getInstance() {
        return instance;
    }

    public int getCachedInt(int id) {
        // A missing entry and a stored 0 both return 0, so callers cannot tell them apart.
        if (intValues != null && intValues.get(id) != null) {
            return intValues.get(id);
        }
        return 0;
    }
}
