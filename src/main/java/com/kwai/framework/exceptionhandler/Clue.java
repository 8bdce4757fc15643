/*
 * Immutable record of one diagnostic key/value pair and the millisecond time it was recorded;
 * ExceptionClues builds these both for buffered clues and for store entries it hands out.
 */
package com.kwai.framework.exceptionhandler;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class Clue {
    public final long timestamp;
    @NotNull
    public final String value;
    @NotNull
    public final String key;

    public Clue(@NotNull String key, @NotNull String value, long timestamp) {
        // A null key or value throws here, before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    // Bit 4 of the mask means the timestamp was not given and defaults to now.
    public Clue(String key, String value, long timestamp, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // ExceptionClues passes timestamp 0 with mask 4, so the stored time is the moment of
        // creation, not 0.
        this(key, value, (mask & 4) != 0 ? System.currentTimeMillis() : timestamp);
    }
}
