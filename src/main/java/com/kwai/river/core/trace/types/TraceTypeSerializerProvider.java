/*
 * Builds the kotlinx.serialization serializer for RiverTraceType as a zero-argument function, with
 * a Robust patch hook that can return a replacement first.
 */
package com.kwai.river.core.trace.types;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.internal.EnumsKt;

public final class TraceTypeSerializerProvider extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final TraceTypeSerializerProvider INSTANCE = new TraceTypeSerializerProvider();

    public TraceTypeSerializerProvider() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        Object apply = PatchProxy.apply(this, TraceTypeSerializerProvider.class, "1");
        if (apply != PatchProxyResult.class) {
            return (KSerializer) apply;
        }
        // The serial names unknown, event and service are assigned to RiverTraceType.values() by
        // position. The enum's declaration order therefore decides which constant each name
        // encodes.
        return (KSerializer) EnumsKt.createAnnotatedEnumSerializer("com.kwai.river.core.trace.types.RiverTraceType", RiverTraceType.values(), new String[]{"unknown", "event", "service"}, new Annotation[][]{null, null, null}, null);
    }
}
