/*
 * Checks how RiverTrace goes through kotlinx.serialization's default Json: which fields are
 * written, and what decoding gives back. Encoding a built trace and a no-arg trace shows which
 * fields count as defaults. Decoding the built trace's JSON restores the type, action and null
 * timestamp.
 */
package com.kwai.river.core.trace.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kwai.river.core.common.RiverOrigin;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class RiverTraceTest {

    @Test
    public void builtTraceSerialisesWithItsDefaultsAndReadsBack() {
        RiverTrace trace = new RiverTrace.RiverTraceBuilder(RiverTraceType.UNKNOWN_TYPE)
                .setAction(RiverAction.UNKNOWN)
                .setOrigin(RiverOrigin.KMP)
                .build();
        // Json.Default does not encode values equal to their defaults.
        String json = Json.Default.encodeToString(RiverTrace.RiverTraceSerializer.INSTANCE, trace);
        // Fields at their defaults are left out; the builder's null timestamp is not a default.
        assertEquals("{\"timestamp\":null}", json);
        // A freshly constructed trace has every field at its default, which gives an empty object.
        assertEquals("{}", Json.Default.encodeToString(RiverTrace.RiverTraceSerializer.INSTANCE, new RiverTrace()));

        RiverTrace back = (RiverTrace) Json.Default.decodeFromString(RiverTrace.RiverTraceSerializer.INSTANCE, json);
        // Type and action were not in the JSON; they come back as UNKNOWN_TYPE and UNKNOWN, which
        // the empty output above shows to be the defaults.
        assertEquals(RiverTraceType.UNKNOWN_TYPE, back.getType());
        assertEquals(RiverAction.UNKNOWN, back.action);
        assertNull(back.timestamp);
        // The no-arg constructor's timestamp defaults to 0, which is why a null timestamp is
        // written out.
        assertEquals(0L, new RiverTrace().timestamp.longValue());
    }
}
