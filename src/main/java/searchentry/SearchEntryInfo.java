package searchentry;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * Where a search page was entered from: the entry itself and the trail of pages (traces) that led
 * to it, oldest first.
 */
public class SearchEntryInfo {

    /** One entry into a search page, with the traces that led to it. */
    public static class PageEntryInfo {
        public String entrySource;
        public String entryStyle;
        public String entryReferPage2;
        public TraceInfo[] traces;
    }

    /** One step of the trail: the page that created it and the content it was about. */
    public static class TraceInfo {
        public int createPageDepth;
        public long createTimestamp;
        public ClientEvent.UrlPackage createPage;
        public int generateFrom;
        public int traceType;
        public int category;
        public int lifeCycle;
        public String photoId;
        public String authorId;
        public String liveId;
        public String commentId;
        public String queryId;
        public String plcGoodsId;
        public String plcName;
        public String plcPoiId;
        public String headLiveId;
        public String queryListId;
        public String actId;
        public String stgRecallSource;
    }
}
