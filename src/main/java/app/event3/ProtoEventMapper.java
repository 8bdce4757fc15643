/*
 * Turns protobuf lite events into key-value maps using per-class converter functions collected by
 * ProtoEventMapperBuilder. The constructor copies the builder's map, so a mapper's lookups are
 * fixed once it is built. toMap returns the converter's map as it is. toStringMap turns each value
 * into a string and appends a data.type entry from AnalyticsHub. Both methods first ask PatchProxy
 * and return its result unchanged whenever that result is anything other than
 * PatchProxyResult.class.
 */
package app.event3;

import app.analytics.AnalyticsHub;

import com.google.protobuf.GeneratedMessageLite;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.MapsKt;

public final class ProtoEventMapper implements EventMapper {
    public static final Companion Companion = new Companion(null);
    /**
     * Built with no converters. toMap therefore gives MapsKt.emptyMap() for every event, and toStringMap
     * adds only data.type.
     */
    @NotNull
    public static final ProtoEventMapper DEFAULT =
            new ProtoEventMapperBuilder().build();
    /**
     * Lookups use event.getClass(), so a converter registered for one class is not used for a
     * subclass or superclass of it.
     */
    public final Map<Class<?>, Function1<GeneratedMessageLite<?, ?>,
            Map<String, Object>>> converters;

    @NotNull
    @Override
    public Map<String, Object> toMap(@NotNull GeneratedMessageLite<?,
            ?> event) {
        // When PatchProxy supplies a result, it is returned without the null check or the
        // converter lookup.
        Object patchResult = PatchProxy.applyOneRefs(event, this, ProtoEventMapper.class, "1");
        if (patchResult != PatchProxyResult.class) {
            return (Map) patchResult;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        Function1<GeneratedMessageLite<?, ?>, Map<String, Object>>
                converter = converters.get(event.getClass());
        // A missing converter and a null converter result both fall back to MapsKt.emptyMap().
        if (converter == null) {
            return MapsKt.emptyMap();
        }
        Map<String, Object> converted = converter.invoke(event);
        if (converted != null) {
            return converted;
        }
        return MapsKt.emptyMap();
    }

    public ProtoEventMapper(@NotNull ProtoEventMapperBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // MapsKt.toMap makes a new read-only map, so addConverter calls made on the builder after
        // this point never reach this mapper.
        this.converters = MapsKt.toMap(builder.converters);
    }

    @NotNull
    @Override
    public Map<String, String> toStringMap(@NotNull GeneratedMessageLite<?,
            ?> event) {

        Object patchResult = PatchProxy.applyOneRefs(event, this, ProtoEventMapper.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (Map) patchResult;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        Function1<GeneratedMessageLite<?, ?>, Map<String, Object>>
                converter = converters.get(event.getClass());
        Map converted;
        if (converter != null) {
            converted = converter.invoke(event);
        } else {
            converted = null;
        }
        Map stringMap;
        if (converted != null) {
            // Sized with mapCapacity from the converter's entry count, and LinkedHashMap keeps the
            // converter's iteration order; for example {id=5, ok=true} becomes {id="5",
            // ok="true"}.
            stringMap = new LinkedHashMap(MapsKt.mapCapacity(converted.size()));
            for (Map.Entry entry : (Set<Map.Entry>) converted.entrySet()) {
                stringMap.put(entry.getKey(), entry.getValue().toString());
            }
        } else {
            // Reached when no converter is registered or it returned null, so the result still
            // carries data.type.
            stringMap = new LinkedHashMap();
        }
        // MapsKt.plus builds a new map in which the right-hand entry wins, so a converter key
        // named data.type is replaced by the AnalyticsHub value.
        return MapsKt.plus(stringMap, MapsKt.mapOf(TuplesKt.to("data.type",
                AnalyticsHub.getDataType(event))));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
