package paging;

import java.util.List;

/**
 * A list of items (I) loaded page by page from answers (R).
 */
public interface PagedList<R, I> {
    List<I> getItems();

    boolean hasMore();

    boolean isEmpty();

    void refresh();

    /** 0 before any load, 1 while loading, 2 when the last load failed, 3 when it succeeded. */
    int getLoadStatus();

    /** The error of the last failed load, or null. */
    Throwable getLastError();
}
