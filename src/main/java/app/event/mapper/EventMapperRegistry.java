/*
 * Builds the one ProtoEventMapper that routes each of six proto event classes to its mapper
 * singleton. EventMapperHolder wraps INSTANCE in a Kotlin lazy, so invoke runs when mappers is
 * first read, and later reads get the cached mapper.
 */
package app.event.mapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.proto.AFKEvent;
import com.kwai.sdk.eve.proto.ClickEvent;
import com.kwai.sdk.eve.proto.CustomEvent;
import com.kwai.sdk.eve.proto.PageEvent;
import com.kwai.sdk.eve.proto.PlayEvent;
import com.kwai.sdk.eve.proto.ShowEvent;

import app.event3.ProtoEventMapper;
import app.event3.ProtoEventMapperBuilder;

import kotlin.jvm.functions.Function0;

public final class EventMapperRegistry implements Function0 {

    public static final EventMapperRegistry INSTANCE = new EventMapperRegistry();

    @Override
    public final Object invoke() {
        EventMapperHolder holder = EventMapperHolder.INSTANCE;

        // A non-sentinel PatchProxy value is returned as the mapper, which skips the builder and
        // the onMethodExit call.
        Object applyWithListener = PatchProxy.applyWithListener((Object) null, EventMapperHolder.class, "9");
        if (applyWithListener != PatchProxyResult.class) {
            return (ProtoEventMapper) applyWithListener;
        }
        // To add an event type, add one addConverter pair here. The class and the mapper must
        // match, because each mapper casts its input to its own event type and throws
        // ClassCastException on a mismatch.
        ProtoEventMapper mapper = new ProtoEventMapperBuilder()
                .addConverter(ClickEvent.class, ClickEventMapper.INSTANCE)
                .addConverter(ShowEvent.class, ShowEventMapper.INSTANCE)
                .addConverter(PlayEvent.class, PlayEventMapper.INSTANCE)
                .addConverter(CustomEvent.class, CustomEventMapper.INSTANCE)
                .addConverter(PageEvent.class, PageEventMapper.INSTANCE)
                .addConverter(AFKEvent.class, AfkEventMapper.INSTANCE).build();
        PatchProxy.onMethodExit(EventMapperHolder.class, "9");
        return mapper;
    }

    public EventMapperRegistry() {
    }
}
