package paging;

/**
 * A loader of a photo feed's pages, as a photo feed host creates it (first type argument: the page's answer).
 */
public interface PageTrackerCache<K, T> {
}
