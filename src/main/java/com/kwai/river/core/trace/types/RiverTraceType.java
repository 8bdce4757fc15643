package com.kwai.river.core.trace.types;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/** What a River trace is about: an event post or a service call. Serialized as its short name. */
@kotlinx.serialization.Serializable
public enum RiverTraceType {
    UNKNOWN_TYPE,
    EVENT_TYPE,
    SERVICE_TYPE;

    @NotNull
    public static final TraceTypeCompanion Companion = new TraceTypeCompanion();

    @NotNull
    public static final Lazy<KSerializer<Object>> $cachedSerializer$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TraceTypeSerializerProvider.INSTANCE);

    public static final class TraceTypeCompanion {
        @NotNull
        @SuppressWarnings("unchecked")
        public final KSerializer<RiverTraceType> serializer() {
            return (KSerializer) RiverTraceType.$cachedSerializer$delegate.getValue();
        }
    }
}
