/*
 * Supplies, as a zero-argument function, the kotlinx.serialization serializer for RiverAction.
 * RiverAction keeps it behind a lazy cache, so this runs on first use, and a Robust patch hook may
 * return a replacement serializer instead.
 */
package com.kwai.river.core.trace.types;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.internal.EnumsKt;

public final class ActionSerializerProvider extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final ActionSerializerProvider INSTANCE = new ActionSerializerProvider();

    public ActionSerializerProvider() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        Object apply = PatchProxy.apply(this, ActionSerializerProvider.class, "1");
        if (apply != PatchProxyResult.class) {
            return (KSerializer) apply;
        }
        // Serial names pair with RiverAction.values() by position, so POST_STICKY is written as
        // "postSticky". Reordering the enum or this array changes the names on the wire. No
        // constant or class carries annotations.
        return (KSerializer) EnumsKt.createAnnotatedEnumSerializer("com.kwai.river.core.trace.types.RiverAction", RiverAction.values(), new String[]{"subscribe", "post", "postSticky", "unsubscribe", "release_scope", "release_container", "service_register", "service_unregister", "service_sync_request", "service_async_request", "unknown"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null}, null);
    }
}
