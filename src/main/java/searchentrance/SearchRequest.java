/*
 * Holds one picture search request as read-only fields copied from a mutable Builder;
 * SearchEntrance.navigate receives it.
 */
package searchentrance;

import java.util.Map;

/** One search for a picture's goods box, as SearchRequestConsumer builds it. */
public class SearchRequest {
    public final Object mImageBox;
    public final String mImageId;
    public final String mSource;
    public final String mUssid;
    public final String mPageTag;
    public final Object mMode;
    public final Map mExtras;

    /**
     * Copies each builder field once, so later changes to the builder don't reach this request,
     * though the extras map itself is shared by reference.
     */
    public SearchRequest(Builder builder) {
        mImageBox = builder.mImageBox;
        mImageId = builder.mImageId;
        mSource = builder.mSource;
        mUssid = builder.mUssid;
        mPageTag = builder.mPageTag;
        mMode = builder.mMode;
        mExtras = builder.mExtras;
    }

    /**
     * Fields start null; any left unset stays null in the request, since the constructor checks
     * nothing.
     */
    public static class Builder {
        public Object mImageBox;
        public String mImageId;
        public String mSource;
        public String mUssid;
        public String mPageTag;
        public Object mMode;
        public Map mExtras;
    }
}
