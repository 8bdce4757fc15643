package app.suppress;

import java.io.File;
import java.util.Comparator;

/**
 * The order in which an oversized folder loses its files: the least recently modified first.
 */
public final class TrimOrderComparator<T extends File> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
