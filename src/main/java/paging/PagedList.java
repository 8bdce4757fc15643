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
}
