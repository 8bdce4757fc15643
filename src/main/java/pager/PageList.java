package pager;

/**
 * A paged list of items (T), with its page answer type (K), that a live room wraps.
 */
public interface PageList<K, T> {
}
