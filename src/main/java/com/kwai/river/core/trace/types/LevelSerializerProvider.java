/*
 * Builds the kotlinx.serialization serializer for RiverTraceErrorLevel as a zero-argument
 * function. The enum's lazy cache calls it on first use, unless a Robust patch hook supplies a
 * serializer first.
 */
package com.kwai.river.core.trace.types;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.internal.EnumsKt;

public final class LevelSerializerProvider extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final LevelSerializerProvider INSTANCE = new LevelSerializerProvider();

    public LevelSerializerProvider() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        Object apply = PatchProxy.apply(this, LevelSerializerProvider.class, "1");
        if (apply != PatchProxyResult.class) {
            return (KSerializer) apply;
        }
        // Names match values() by position, so INFO is encoded as "info" and FATAL as "fatal".
        // Both arrays must keep the enum's length and order.
        return (KSerializer) EnumsKt.createAnnotatedEnumSerializer("com.kwai.river.core.trace.types.RiverTraceErrorLevel", RiverTraceErrorLevel.values(), new String[]{"info", "warning", "error", "fatal"}, new Annotation[][]{null, null, null, null}, null);
    }
}
