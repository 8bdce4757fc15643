/*
 * Holds one process-wide concurrent map from string key to integer count, exposed through a static
 * getter.
 */
package app.imagecache;

import java.util.concurrent.ConcurrentHashMap;

public class CountRegistry {
    public static final ConcurrentHashMap<String, Integer> countsByKey = new ConcurrentHashMap<>();

    @androidx.annotation.NonNull
    public static ConcurrentHashMap<String, Integer> getCountsByKey() {
        return countsByKey;
    }
}
