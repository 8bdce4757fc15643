/*
 * Converts a PageEvent into an ordered map of twenty-three attributes for the registry's PageEvent
 * entry. invoke(Object) casts its input to PageEvent and asks PatchProxy under key "7" for a
 * replacement map, returning it unless it is the PatchProxyResult.class sentinel. Otherwise
 * overload resolution picks the private PageEvent method, which rejects null, fills a
 * LinkedHashMap and calls onMethodExit with the same key.
 */
package app.event.mapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.proto.PageEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PageEventMapper implements Function1 {

    public static final PageEventMapper INSTANCE = new PageEventMapper();

    @Override
    public final Object invoke(Object obj) {
        // Any input other than a PageEvent throws ClassCastException here. A null passes the cast
        // and is first checked only in the typed overload.
        PageEvent pageEvent = (PageEvent) obj;
        EventMapperHolder holder = EventMapperHolder.INSTANCE;

        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(pageEvent, (Object) null, EventMapperHolder.class, "7");

        return applyOneRefsWithListener != PatchProxyResult.class ? (Map) applyOneRefsWithListener : invoke(pageEvent);

    }

    private final Map<String, Object> invoke(PageEvent pageEvent) {

        Intrinsics.checkNotNullParameter(pageEvent, "it");

        // LinkedHashMap keeps the put order, so the keys iterate from action to
        // content_param_field1.
        Map linkedHashMap = new LinkedHashMap();
        // action, sub_action and content_type are enums stored by constant name. The other twenty
        // values keep the types their getters return, boxed where primitive.
        linkedHashMap.put("action", pageEvent.getAction().name());
        linkedHashMap.put("sub_action", pageEvent.getSubAction().name());
        linkedHashMap.put("timestamp", pageEvent.getTimestamp());
        linkedHashMap.put("page", pageEvent.getPage());
        linkedHashMap.put("identity", pageEvent.getIdentity());
        linkedHashMap.put("refer_page", pageEvent.getReferPage());
        linkedHashMap.put("last_page", pageEvent.getLastPage());
        linkedHashMap.put("entry_page_id", pageEvent.getEntryPageId());
        linkedHashMap.put("entry_page_source", pageEvent.getEntryPageSource());
        linkedHashMap.put("foreground_time", pageEvent.getForegroundTime());
        linkedHashMap.put("page_show_seq", pageEvent.getPageShowSeq());
        linkedHashMap.put("session_id", pageEvent.getSessionId());
        linkedHashMap.put("content_id", pageEvent.getContentId());
        linkedHashMap.put("content_type", pageEvent.getContentType().name());
        linkedHashMap.put("author_id", pageEvent.getAuthorId());
        linkedHashMap.put("exp_tag", pageEvent.getExpTag());
        linkedHashMap.put("position", pageEvent.getPosition());
        linkedHashMap.put("llsid", pageEvent.getLlsid());
        linkedHashMap.put("latitude", pageEvent.getLatitude());
        linkedHashMap.put("longitude", pageEvent.getLongitude());
        linkedHashMap.put("url_param_field1", pageEvent.getUrlParamField1());
        linkedHashMap.put("url_param_field2", pageEvent.getUrlParamField2());
        linkedHashMap.put("content_param_field1", pageEvent.getContentParamField1());
        // Runs only on the unpatched path, because a replacement result returns earlier without
        // this exit call.
        PatchProxy.onMethodExit(EventMapperHolder.class, "7");
        return linkedHashMap;
    }

    public PageEventMapper() {
    }
}
