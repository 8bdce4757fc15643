/*
 * Lists the kinds of value the River core distinguishes and offers an identity check between two
 * kinds. RiverDefaults, not this enum, maps a kind to its integer code.
 */
package com.kwai.river.core.common;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RiverDataType {
    UNKNOWN_TYPE,
    STRING_TYPE,
    OBJECT_TYPE,
    NULL_TYPE,
    BOOL_TYPE,
    NUMBER_TYPE,
    RIVER_ERROR_TYPE;

    @NotNull
    public static final DataTypeCompanion Companion = new DataTypeCompanion(null);

    /**
     * Plain reference comparison; a null argument yields false.
     */
    public final boolean isSameAs(@Nullable RiverDataType riverDataType) {
        return this == riverDataType;
    }

    public static final class DataTypeCompanion {
        public DataTypeCompanion(DefaultConstructorMarker marker) {
        }

        public DataTypeCompanion() {
        }
    }
}
