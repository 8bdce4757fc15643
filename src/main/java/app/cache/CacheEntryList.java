package app.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The paths recorded for one cache root (or one recorder, such as the preload manager), in the
 * order they were recorded.
 */
public final class CacheEntryList {

    private final List<String> paths;

    public CacheEntryList(List<String> paths) {
        this.paths = new ArrayList<>(paths);
    }

    /** The recorded paths; newest first when asked, else oldest first. */
    public List<String> getPaths(boolean newestFirst) {
        List<String> copy = new ArrayList<>(paths);
        if (newestFirst) {
            Collections.reverse(copy);
        }
        return copy;
    }
}
