package slidefetch;

/**
 * The plain answers of a JalraTraDataFetcher: nothing pending, load more when the list has more,
 * no items beyond the list's own.
 */
public final class JalraTraDataFetcherDefaults {
    private JalraTraDataFetcherDefaults() {
    }

    public static boolean hasPendingFetch(JalraTraDataFetcher fetcher) {
        return false;
    }

    public static boolean shouldLoadMore(JalraTraDataFetcher fetcher, boolean hasMore) {
        return hasMore;
    }

    public static boolean hasMoreItems(JalraTraDataFetcher fetcher) {
        return false;
    }
}
