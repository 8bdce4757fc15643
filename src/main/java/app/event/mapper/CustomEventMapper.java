/*
 * Converts a CustomEvent into an ordered map of five attributes for the registry's CustomEvent
 * entry. invoke(Object) casts its input and lets PatchProxy supply a result under key "6". Any
 * value but the PatchProxyResult.class sentinel is returned directly. Otherwise the private typed
 * overload null-checks the event, builds the map and calls onMethodExit with the same key.
 */
package app.event.mapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.proto.CustomEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CustomEventMapper implements Function1 {

    public static final CustomEventMapper INSTANCE = new CustomEventMapper();

    @Override
    public final Object invoke(Object obj) {
        CustomEvent customEvent = (CustomEvent) obj;
        EventMapperHolder holder = EventMapperHolder.INSTANCE;

        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(customEvent, (Object) null, EventMapperHolder.class, "6");
        return applyOneRefsWithListener != PatchProxyResult.class ? (Map) applyOneRefsWithListener : (Map) invoke(customEvent);
    }

    private final Map<String, Object> invoke(CustomEvent customEvent) {

        Intrinsics.checkNotNullParameter(customEvent, "it");

        // Insertion order is kept, so the map iterates from custom_key to task_id as written.
        Map linkedHashMap = new LinkedHashMap();
        // No field here is an enum, so all five values are stored just as their getters return
        // them.
        linkedHashMap.put("custom_key", customEvent.getCustomKey());
        linkedHashMap.put("custom_value", customEvent.getCustomValue());
        linkedHashMap.put("page", customEvent.getPage());
        linkedHashMap.put("refer_page", customEvent.getReferPage());
        linkedHashMap.put("task_id", customEvent.getTaskId());
        // Skipped when PatchProxy supplied the result.
        PatchProxy.onMethodExit(EventMapperHolder.class, "6");
        return linkedHashMap;
    }

    public CustomEventMapper() {
    }
}
