package app.utility;

import java.util.Collection;

/**
 * Collection checks shared by the app's packages.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
