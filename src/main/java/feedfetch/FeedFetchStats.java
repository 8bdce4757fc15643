package feedfetch;

/**
 * Timing of one home feed fetch, logged as FETCH_FEED_LIST (elapsed realtime, ms).
 */
public class FeedFetchStats {
    public String llsid;

    public long startTime;

    public long endTime;

    public long prefetchTime;

    public boolean firstPage;

    public int fetchPage;
}
