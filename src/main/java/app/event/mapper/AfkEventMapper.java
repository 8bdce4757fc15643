/*
 * Converts an AFKEvent into an ordered map of seven attributes, and EventMapperRegistry registers
 * it as the converter for AFKEvent. invoke(Object) first asks PatchProxy under key "8" and returns
 * that result when it is anything but the PatchProxyResult.class sentinel. Otherwise the private
 * typed overload builds the map and calls onMethodExit with the same key.
 */
package app.event.mapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.proto.AFKEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AfkEventMapper implements Function1 {

    public static final AfkEventMapper INSTANCE = new AfkEventMapper();

    @Override
    public final Object invoke(Object o) {
        AFKEvent afkEvent = (AFKEvent) o;

        EventMapperHolder holder = EventMapperHolder.INSTANCE;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(afkEvent, (Object) null, EventMapperHolder.class, "8");

        return applyOneRefsWithListener != PatchProxyResult.class ? (Map) applyOneRefsWithListener : (Map) invoke(afkEvent);
    }

    private final Map<String, Object> invoke(AFKEvent afkEvent) {

        Intrinsics.checkNotNullParameter(afkEvent, "it");

        Map linkedHashMap = new LinkedHashMap();
        // The action enum is stored by its constant name as a String. The other six values go in
        // as their getters return them, boxed where primitive.
        linkedHashMap.put("action", afkEvent.getAction().name());
        linkedHashMap.put("timestamp", afkEvent.getTimestamp());
        linkedHashMap.put("duration", afkEvent.getDuration());
        linkedHashMap.put("date", afkEvent.getDate());
        linkedHashMap.put("level", afkEvent.getLevel());
        linkedHashMap.put("session_id", afkEvent.getSessionId());
        linkedHashMap.put("page", afkEvent.getPage());
        // Runs only on the unpatched path, because a replacement result returns earlier without
        // this exit call.
        PatchProxy.onMethodExit(EventMapperHolder.class, "8");
        return linkedHashMap;
    }

    public AfkEventMapper() {
    }
}
