/*
 * Lists trace severity levels from INFO to FATAL and makes them serializable with
 * kotlinx.serialization. LevelSerializerProvider builds the serializer and the lazy delegate
 * caches it. The companion's serializer() hands it out unless a Robust patch hook returns a
 * replacement.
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
public enum RiverTraceErrorLevel {
    INFO,
    WARNING,
    ERROR,
    FATAL;

    @NotNull
    public static final LevelCompanion Companion = new LevelCompanion(null);
    /**
     * PUBLICATION lets concurrent first calls build serializers in parallel; only the first one
     * stored is kept and returned afterwards.
     */
    @NotNull
    public static final Lazy<KSerializer<Object>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, LevelSerializerProvider.INSTANCE);

    /**
     * Plain identity check; false for null.
     */
    public final boolean isSameAs(@Nullable RiverTraceErrorLevel riverTraceErrorLevel) {
        return this == riverTraceErrorLevel;
    }

    public static final class LevelCompanion {
        public LevelCompanion(DefaultConstructorMarker marker) {
        }

        public LevelCompanion() {
        }

        @NotNull
        public final KSerializer<RiverTraceErrorLevel> serializer() {
            Object apply = PatchProxy.apply(this, LevelCompanion.class, "3");
            if (apply != PatchProxyResult.class) {
                return (KSerializer) apply;
            }
            return (KSerializer) RiverTraceErrorLevel.$cachedSerializer$delegate.getValue();
        }
    }
}
