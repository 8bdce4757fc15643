/*
 * Holds process-wide defaults computed once at class load: the global scope, the default data type
 * and event compatibility mode, and an integer code for each. Each code comes from a Robust patch
 * hook when one answers, otherwise from a fixed switch over the enum constants. Field initialisers
 * and the static block run in source order, so INSTANCE is built before the static block assigns
 * the other fields.
 */
package com.kwai.river.core.common;

import com.kwai.river.core.event.options.EventCompat;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RiverDefaults {
    @Nullable
    public static final String fallbackTag = null;
    @NotNull
    public static final RiverDefaults INSTANCE = new RiverDefaults();
    @NotNull
    public static final RiverScope globalScope;
    @NotNull
    public static final RiverDataType defaultType;
    public static final int dataTypeCode;
    @NotNull
    public static final EventCompat compat;
    public static final int compatCode;

    static {
        globalScope = RiverScope.GLOBAL_SCOPE;
        defaultType = RiverDataType.UNKNOWN_TYPE;
        // A Robust patch result, if present, replaces the computed code
        Object dataTypeResult = PatchProxy.applyOneRefs(defaultType, RiverDataType.Companion,
                RiverDataType.DataTypeCompanion.class, "2");
        // With no patch, defaultType is UNKNOWN_TYPE and falls to the default branch, so typeCode
        // ends up 0.
        int typeCode;
        // PatchProxyResult.class is the "no patch" sentinel; any other result is taken as a
        // Number.
        if (dataTypeResult != PatchProxyResult.class) {
            typeCode = ((Number) dataTypeResult).intValue();
        } else {
            switch (defaultType) {
                case STRING_TYPE:
                    typeCode = 1;
                    break;
                case OBJECT_TYPE:
                    typeCode = 2;
                    break;
                case BOOL_TYPE:
                    typeCode = 3;
                    break;
                // BOOL_TYPE maps to 3 and NULL_TYPE to 4, the reverse of their declaration order,
                // so these codes cannot be derived from ordinal().
                case NULL_TYPE:
                    typeCode = 4;
                    break;
                case NUMBER_TYPE:
                    typeCode = 5;
                    break;
                case RIVER_ERROR_TYPE:
                    typeCode = 500;
                    break;
                default:
                    typeCode = 0;
                    break;
            }
        }
        dataTypeCode = typeCode;

        compat = EventCompat.NONE;
        Object compatResult = PatchProxy.applyOneRefs(compat, EventCompat.Companion,
                EventCompat.EventCompatCompanion.class, "1");
        int compatValue;
        if (compatResult != PatchProxyResult.class) {
            compatValue = ((Number) compatResult).intValue();
        } else {
            // Fails fast on a null compat before the switch dereferences it.
            Intrinsics.checkNotNullParameter(compat, "compat");
            // All four EventCompat constants have a branch, so the throwing default is reached
            // only for a constant not listed here. With compat NONE, compatValue is 0.
            switch (compat) {
                case NONE:
                    compatValue = 0;
                    break;
                case KEventbus:
                    compatValue = 1;
                    break;
                case KRN_EVENT_EMITTER:
                    compatValue = 2;
                    break;
                case KRN_BRIDGE_PUBLISH:
                    compatValue = 3;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        compatCode = compatValue;
    }

    @NotNull
    public final EventCompat getCompat() {
        return compat;
    }
}
