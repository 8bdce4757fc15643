/*
 * Builds a string form of a search entry's trace. It copies the page entry's source, style and
 * referring page into a SearchTracePb, then turns each trace record into a SearchTraceStructPb.
 * Numeric fields are copied unconditionally, optional ids only when non-empty, and the result is
 * the message's toString. A PatchProxy hook may supply the result first. A null entry, a null or
 * empty trace array, or a null first trace yields an empty string.
 */
package searchlog;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;

import searchentry.SearchEntryInfo;

import searchpage.PageConverter;

import searchtrace.SearchTracePb;
import searchtrace.SearchTraceStructPb;

import util.StringUtils;

public class EntryTracer {

    public static String buildTraceString(SearchEntryInfo.PageEntryInfo pageEntryInfo) {
        // Any result other than the PatchProxyResult.class marker is returned as is, and the body
        // below is skipped.
        Object applyOneRefs = PatchProxy.applyOneRefs(pageEntryInfo, null, EntryTracer.class, "10");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // Only traces[0] is checked for null, so every later element must be non-null for the loop
        // below.
        if (pageEntryInfo == null || pageEntryInfo.traces == null || pageEntryInfo.traces.length == 0
                || pageEntryInfo.traces[0] == null) {
            return "";
        }
        SearchTracePb searchTracePb = new SearchTracePb();
        searchTracePb.entrySource = pageEntryInfo.entrySource;
        searchTracePb.entryStyle = pageEntryInfo.entryStyle;
        searchTracePb.entryReferPage2 = pageEntryInfo.entryReferPage2;
        if (pageEntryInfo.traces == null || pageEntryInfo.traces.length < 1) {
            return "";
        }
        searchTracePb.traceList = new ArrayList<>();
        for (int i = 0; i < pageEntryInfo.traces.length; i++) {
            SearchTraceStructPb searchTraceStructPb = new SearchTraceStructPb();
            searchTraceStructPb.createPageDepth = pageEntryInfo.traces[i].createPageDepth;
            searchTraceStructPb.createTimestamp = pageEntryInfo.traces[i].createTimestamp;
            // The creating page is translated through PageConverter.toPage2 rather than copied
            // directly.
            searchTraceStructPb.createPage2 = PageConverter.toPage2(pageEntryInfo.traces[i].createPage);
            // generateFrom and traceType are always passed on. category and lifeCycle below are
            // passed only when positive, e.g. a category of 0 or -1 leaves the struct's category
            // unset.
            searchTraceStructPb.getGenerateFrom(pageEntryInfo.traces[i].generateFrom);
            searchTraceStructPb.getTraceType(pageEntryInfo.traces[i].traceType);
            if (pageEntryInfo.traces[i].category > 0) {
                searchTraceStructPb.getCategory(pageEntryInfo.traces[i].category);
            }
            if (pageEntryInfo.traces[i].lifeCycle > 0) {
                searchTraceStructPb.getLifeCycle(pageEntryInfo.traces[i].lifeCycle);
            }
            // Each string id is copied only when non-empty, so null or empty ids leave the
            // struct's field at its default.
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].photoId)) {
                searchTraceStructPb.photoId = pageEntryInfo.traces[i].photoId;
            }
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].authorId)) {
                searchTraceStructPb.authorId = pageEntryInfo.traces[i].authorId;
            }
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].liveId)) {
                searchTraceStructPb.liveId = pageEntryInfo.traces[i].liveId;
            }
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].commentId)) {
                searchTraceStructPb.commentId = pageEntryInfo.traces[i].commentId;
            }
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].queryId)) {
                searchTraceStructPb.queryId = pageEntryInfo.traces[i].queryId;
            }
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].plcGoodsId)) {
                searchTraceStructPb.plcGoodsId = pageEntryInfo.traces[i].plcGoodsId;
            }
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].plcName)) {
                searchTraceStructPb.plcName = pageEntryInfo.traces[i].plcName;
            }
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].plcPoiId)) {
                searchTraceStructPb.plcPoiId = pageEntryInfo.traces[i].plcPoiId;
            }
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].headLiveId)) {
                searchTraceStructPb.headLiveId = pageEntryInfo.traces[i].headLiveId;
            }
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].queryListId)) {
                searchTraceStructPb.queryListId = pageEntryInfo.traces[i].queryListId;
            }
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].actId)) {
                searchTraceStructPb.actId = pageEntryInfo.traces[i].actId;
            }
            if (!StringUtils.isEmpty(pageEntryInfo.traces[i].stgRecallSource)) {
                searchTraceStructPb.stgRecallSource = pageEntryInfo.traces[i].stgRecallSource;
            }
            // Structs are appended in array order, so the list keeps the order of the entry's
            // traces.
            searchTracePb.traceList.add(searchTraceStructPb);
        }
        return searchTracePb.toString();
    }
}
