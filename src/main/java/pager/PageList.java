package pager;

import app.pagelist.PageListListener;

/**
 * A paged list of items (T), with its page answer type (K), that a live room wraps and a page
 * source loads: refresh loads the first page, loadMore the next; observers hear of each.
 */
public interface PageList<K, T> {
    int getCount();

    java.util.List<T> getItems();

    boolean hasMore();

    boolean isEmpty();

    boolean isLoading();

    void refresh();

    void loadMore();

    void registerObserver(PageListListener<T> observer);

    void unregisterObserver(PageListListener<T> observer);

    /** The answer of the page loaded last, or null before any. */
    default K getLatestPage() {
        return null;
    }
}
