package app.track;

/** Keys of played media in the media cache. */
public final class PageTrackers {
    private PageTrackers() {
    }

    /** The cache key of a play URL: the URL without its query, which signed links of one file share. */
    public static String getCacheKey(String playUrl) {
        int query = playUrl.indexOf('?');
        return query < 0 ? playUrl : playUrl.substring(0, query);
    }
}
