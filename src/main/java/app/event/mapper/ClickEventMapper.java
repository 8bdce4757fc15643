/*
 * Converts a ClickEvent into an ordered map of twenty attributes for the registry's ClickEvent
 * entry. The public invoke(Object) casts its input and offers it to PatchProxy under key "3". A
 * result other than the PatchProxyResult.class sentinel is returned as the map. Otherwise the call
 * resolves to the private ClickEvent overload, which null-checks the event, copies each field
 * under a snake_case key and calls onMethodExit before returning.
 */
package app.event.mapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.proto.ClickEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ClickEventMapper implements Function1 {

    public static final ClickEventMapper INSTANCE = new ClickEventMapper();

    @Override
    public final Object invoke(Object obj)  {
        // Any input other than a ClickEvent throws ClassCastException here. A null passes the cast
        // and reaches PatchProxy before the typed overload's null check.
        ClickEvent clickEvent = (ClickEvent) obj;
        EventMapperHolder holder = EventMapperHolder.INSTANCE;

        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(clickEvent, (Object) null, EventMapperHolder.class, "3");
        return applyOneRefsWithListener != PatchProxyResult.class ? (Map) applyOneRefsWithListener :  invoke(clickEvent);
    }

    private final Map<String, Object> invoke(ClickEvent clickEvent) {

        Intrinsics.checkNotNullParameter(clickEvent, "it");

        // LinkedHashMap keeps insertion order, so code that iterates the map sees the keys in the
        // order they are put below.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("content_id", clickEvent.getContentId());
        // content_type, type and image_type are enums stored by constant name. action is put
        // exactly as getAction() returns it, without name().
        linkedHashMap.put("content_type", clickEvent.getContentType().name());
        linkedHashMap.put("timestamp", clickEvent.getTimestamp());
        linkedHashMap.put("author_id", clickEvent.getAuthorId());
        linkedHashMap.put("exp_tag", clickEvent.getExpTag());
        linkedHashMap.put("type", clickEvent.getType().name());
        linkedHashMap.put("action", clickEvent.getAction());
        linkedHashMap.put("position", clickEvent.getPosition());
        linkedHashMap.put("page", clickEvent.getPage());
        linkedHashMap.put("refer_page", clickEvent.getReferPage());
        linkedHashMap.put("element_id", clickEvent.getElementId());
        linkedHashMap.put("llsid", clickEvent.getLlsid());
        linkedHashMap.put("session_id", clickEvent.getSessionId());
        linkedHashMap.put("image_type", clickEvent.getImageType().name());
        linkedHashMap.put("latitude", clickEvent.getLatitude());
        linkedHashMap.put("longitude", clickEvent.getLongitude());
        linkedHashMap.put("url_param_field1", clickEvent.getUrlParamField1());
        linkedHashMap.put("url_param_field2", clickEvent.getUrlParamField2());
        linkedHashMap.put("element_param_field1", clickEvent.getElementParamField1());
        linkedHashMap.put("content_param_field1", clickEvent.getContentParamField1());
        // Runs only on the unpatched path, because a replacement result returns earlier without
        // this exit call.
        PatchProxy.onMethodExit(EventMapperHolder.class, "3");
        return linkedHashMap;
    }

    public ClickEventMapper() {
    }
}
