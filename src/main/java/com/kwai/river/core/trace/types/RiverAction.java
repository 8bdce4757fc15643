/*
 * Lists the operations a trace can record and makes the enum serializable through
 * kotlinx.serialization. ActionSerializerProvider builds the serializer once and a lazy delegate
 * caches it. The companion's serializer() returns that cached value unless a Robust patch hook
 * answers first.
 */
package com.kwai.river.core.trace.types;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlinx.serialization.Serializable
public enum RiverAction {
    SUBSCRIBE,
    POST,
    POST_STICKY,
    UNSUBSCRIBE,
    RELEASE_SCOPE,
    RELEASE_CONTAINER,
    SERVICE_REGISTER,
    SERVICE_UNREGISTER,
    SERVICE_SYNC_REQUEST,
    SERVICE_ASYNC_REQUEST,
    UNKNOWN;

    @NotNull
    public static final ActionCompanion Companion = new ActionCompanion(null);
    @NotNull
    public static final Lazy<KSerializer<Object>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ActionSerializerProvider.INSTANCE);

    public final boolean isSameAs(@Nullable RiverAction riverAction) {
        return this == riverAction;
    }

    public static final class ActionCompanion {
        public ActionCompanion(DefaultConstructorMarker marker) {
        }

        public ActionCompanion() {
        }

        @NotNull
        public final KSerializer<RiverAction> serializer() {
            Object apply = PatchProxy.apply(this, ActionCompanion.class, "5");
            if (apply != PatchProxyResult.class) {
                return (KSerializer) apply;
            }
            // The cached value is typed KSerializer<Object>, hence the cast to the RiverAction
            // serializer type.
            return (KSerializer) RiverAction.$cachedSerializer$delegate.getValue();
        }
    }
}
