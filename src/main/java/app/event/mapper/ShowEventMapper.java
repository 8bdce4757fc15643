/*
 * Converts a ShowEvent into an ordered map of seventeen attributes for the registry's ShowEvent
 * entry. invoke(Object) casts its input and asks PatchProxy under key "4" for a replacement,
 * returning it unless it is the PatchProxyResult.class sentinel. Otherwise the private typed
 * overload null-checks the event, fills the map and calls onMethodExit with the same key.
 */
package app.event.mapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.proto.ShowEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ShowEventMapper implements Function1 {

    public static final ShowEventMapper INSTANCE = new ShowEventMapper();

    @Override
    public final Object invoke(Object obj) {
        // Any input other than a ShowEvent throws ClassCastException here. A null passes the cast
        // and reaches PatchProxy before the null check.
        ShowEvent showEvent = (ShowEvent) obj;
        EventMapperHolder holder = EventMapperHolder.INSTANCE;

        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(showEvent, (Object) null, EventMapperHolder.class, "4");

        return applyOneRefsWithListener != PatchProxyResult.class ? (Map) applyOneRefsWithListener : (Map)  invoke(showEvent);
    }

    private final Map<String, Object> invoke(ShowEvent showEvent) {

        Intrinsics.checkNotNullParameter(showEvent, "it");

        // LinkedHashMap keeps insertion order, so the keys iterate from content_id to longitude.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("content_id", showEvent.getContentId());
        // content_type, type and image_type are enums stored by constant name. The show and click
        // counts and the timestamps keep their getter types.
        linkedHashMap.put("content_type", showEvent.getContentType().name());
        linkedHashMap.put("enter_timestamp", showEvent.getEnterTimestamp());
        linkedHashMap.put("leave_timestamp", showEvent.getLeaveTimestamp());
        linkedHashMap.put("author_id", showEvent.getAuthorId());
        linkedHashMap.put("exp_tag", showEvent.getExpTag());
        linkedHashMap.put("type", showEvent.getType().name());
        linkedHashMap.put("position", showEvent.getPosition());
        linkedHashMap.put("page", showEvent.getPage());
        linkedHashMap.put("refer_page", showEvent.getReferPage());
        linkedHashMap.put("show_count", showEvent.getShowCount());
        linkedHashMap.put("click_count", showEvent.getClickCount());
        linkedHashMap.put("llsid", showEvent.getLlsid());
        linkedHashMap.put("session_id", showEvent.getSessionId());
        linkedHashMap.put("image_type", showEvent.getImageType().name());
        linkedHashMap.put("latitude", showEvent.getLatitude());
        linkedHashMap.put("longitude", showEvent.getLongitude());
        // Runs only on the unpatched path, because a replacement result returns earlier without
        // this exit call.
        PatchProxy.onMethodExit(EventMapperHolder.class, "4");
        return linkedHashMap;
    }

    public ShowEventMapper() {
    }
}
