/*
 * Handles a tap on one highlighted caption keyword. It first logs a keyword click event carrying
 * the photo, keyword, query id, session, play duration, entry source and source traces. It then
 * opens the keyword's action URL with a source parameter, or a search link built from the keyword
 * when no URL is available. All data is read from the handler at click time through index, so the
 * handler's lists must still line up when the user taps.
 */
package ui.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.feature.component.entry.EntrySourceUtils;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.model.FeedLogCtx;

import java.util.ArrayList;

import contextutil.ContextUtils;
import event.ClickEventBuilder;
import util.StringUtils;
import util.UriUtils;
import app.feed.log.AnalyticsReporter;
import logging.AppLogger;
import app.feed2.PhotoTypes;
import searchentry.SearchEntryInfo;
import searchlog.EntryTracer;
import searchlog.SearchLogUtils;
import searchlog.SourceTraceService;
import service.ServiceLocator;

public class SearchTagSpan extends ClickableSpan {
    public final SearchTagHandler handler;
    /**
     * Position of this keyword in the handler's keywords, queryIds and action URL lists.
     */
    public final int index;

    public SearchTagSpan(SearchTagHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
        if (PatchProxy.applyVoidOneRefs(ds, this, SearchTagSpan.class, "2")) {
            return;
        }

        // The base method is not called, so the text keeps the color from the handler's color span
        // and gets no underline.
        ds.setUnderlineText(false);

    }

    @Override
    public void onClick(@androidx.annotation.NonNull View widget) {
        if (PatchProxy.applyVoidOneRefs(widget, this, SearchTagSpan.class, "1")) {
            return;
        }

        // Without a host there is no context or play duration, so the click is ignored.
        if (handler.host == null) {
            return;
        }

        Activity activity = ContextUtils.getActivity(handler.host.getContext());
        // Only a GifshowActivity continues; any other result, including null, is logged and the
        // click is dropped.
        if (!(activity instanceof GifshowActivity)) {
            AppLogger.get().info("SearchTagHandler", "activity is wrong, activity = " + activity);
            return;
        }

        // Computed once for the log; the URL step calls getEntrySource again.
        String source = handler.getEntrySource();

        // click log of the keyword
        if (!PatchProxy.applyVoidObjectInt(SearchTagHandler.class, "18", handler, source, index)) {
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            if (handler.photo != null) {
                contentPackage.photoPackage = PhotoTypes.buildPhotoPackage(handler.photo.mEntity);
            }
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "SEARCH_KEYWORD_CAPTION";

            String queryId;
            // A missing or too-short list leaves the query id null and logs a warning rather than
            // throwing.
            if (handler.queryIds != null && handler.queryIds.size() > index) {
                queryId = handler.queryIds.get(index);
            } else {
                AppLogger.get().warn("SearchTagHandler",
                        "queryIdLists = " + handler.searchInfo.mQueryIdList + " current index = " + index);
                queryId = null;
            }

            // Unlike queryIds, keywords.get(index) is not range-checked here, so the keyword must
            // exist at index.
            com.google.gson.JsonObject params = SearchLogUtils.buildKeywordParams(handler.photo, handler.keywords.get(index), queryId,
                    handler.searchInfo.mSessionId);
            com.google.gson.JsonObject extraParams = new com.google.gson.JsonObject();
            // The play duration is nested under a "params" object inside the outer params.
            extraParams.addProperty("photo_play_duration", handler.host.getPlayDuration());
            params.add("params", extraParams);
            params.addProperty("entry_source", source);

            SourceTraceService traceService = (SourceTraceService) ServiceLocator.get(-1585478370);
            String sourceTraces;
            // Traces come from the service's current record; no record yields an empty string, and
            // then the property is left out.
            Object traceResult = PatchProxy.apply(traceService, SourceTraceService.class, "1");
            if (traceResult != PatchProxyResult.class) {
                sourceTraces = (String) traceResult;
            } else {
                SearchEntryInfo.PageEntryInfo record = traceService.traceRecord;
                if (record == null) {
                    sourceTraces = "";
                } else {
                    sourceTraces = EntryTracer.buildTraceString(record);
                }
            }
            if (!TextUtils.isEmpty(sourceTraces)) {
                params.addProperty("sourceTraces", sourceTraces);
            }
            // The element package carries the params as a JSON string.
            elementPackage.params = params.toString();

            FeedLogCtx feedLogCtx = handler.photo == null ? null : handler.photo.getFeedLogCtx();
            if (!PatchProxy.isSupport(SearchLogUtils.class)
                    || !PatchProxy.applyVoid(new Object[]{elementPackage, null, contentPackage, null, feedLogCtx},
                    null, SearchLogUtils.class, "4")) {
                // The click event is sent only when the patch hook does not take over; the feed
                // log context is attached only when the photo provides one.
                ClickEventBuilder clickEvent = new ClickEventBuilder().setType(1);
                clickEvent.setElementPackage(elementPackage);
                clickEvent.setContentPackage(contentPackage);
                if (feedLogCtx != null) {
                    clickEvent.setFeedLogCtx(feedLogCtx);
                }
                AnalyticsReporter.logEvent(clickEvent);
            }
        }

        // action url of the keyword with the entry source appended
        String linkUrl = null;
        Object urlResult = PatchProxy.applyInt(SearchTagHandler.class, "16", handler, index);
        if (urlResult != PatchProxyResult.class) {
            linkUrl = (String) urlResult;
        } else {
            ArrayList<String> actionUrls = handler.searchInfo.mActionUrlList;
            // The action URL at index gets a source query parameter; a null result from appending
            // leaves linkUrl null.
            if (actionUrls != null && actionUrls.size() > index) {
                String url = EntrySourceUtils.appendQueryParam(handler.searchInfo.mActionUrlList.get(index), "source",
                        handler.getEntrySource());
                if (url != null) {
                    linkUrl = Uri.parse(url).toString();
                }
            } else {
                AppLogger.get().warn("SearchTagHandler",
                        "actionUrl = " + handler.searchInfo.mActionUrlList + " current index = " + index);
            }
        }

        // The fallback URL-encodes the keyword, e.g. "red dress" becomes red%20dress, and appends
        // the entry source.
        if (StringUtils.isEmpty(linkUrl)) {
            AppLogger.get().info("SearchTagHandler", "linkUrl is null , need to build by search");
            linkUrl = "kwai://search?keyword=" + Uri.encode(handler.getWord(index)) + "&source=" + handler.getEntrySource();
        }

        // The intent carries only data, so the activity to open is resolved from the URI alone.
        Intent intent = new Intent();
        intent.setData(UriUtils.parseUri(linkUrl));
        activity.startActivity(intent);
    }
}
