/*
 * Pins exact values from four helpers: byte-order reversal, byte-to-KB/MB conversion by 1024 per
 * step, ObjectCache's typed one-shot retrieval, and duration formatting.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.unit.UnitConverter;
import app.util.byteorder.ByteSwapCheckedKt;
import app.util.byteorder.ByteSwapKt;
import app.util.common.ObjectCache;
import app.util.common.TimeFormatter;

import org.junit.Test;

public class GeneralHelpersTest {

    @Test
    public void byteSwapsReverseRawBits() {
        assertEquals(0x78563412, ByteSwapKt.reverseInt(0x12345678));
        // 1.0f has raw bits 0x3F800000, and reversing its four bytes gives 0x0000803F.
        assertEquals(0x0000803F, Float.floatToRawIntBits(ByteSwapKt.reverseFloat(1.0f)));
        assertEquals(0xFF000000, ByteSwapCheckedKt.reverseIntChecked(0x000000FF));
    }

    @Test
    public void unitsDivideBy1024PerStep() {
        // 3145728 is 3 × 1024 × 1024, so the result is exactly 3 MB.
        assertEquals(3.0f, UnitConverter.ByteUnit.INSTANCE.toMegaBytes(3145728), 0f);
        assertEquals(0.5f, UnitConverter.ByteUnit.INSTANCE.toKiloBytes(512L), 0f);
    }

    @Test
    public void objectCacheHandsValuesBackByTypeOnce() {
        ObjectCache cache = ObjectCache.getInstance();
        String key = cache.put("value");
        // A pop with the wrong type yields null and still leaves the entry in place for the next
        // pop.
        assertNull(cache.pop(key, Integer.class));
        assertSame("value", cache.pop(key, String.class));
        assertNull(cache.get(key, String.class));
    }

    @Test
    public void durationsSwitchToHoursAtOneHour() {
        assertEquals("02:05", TimeFormatter.formatDuration(125000L));
        // 3723 s is 1 h 2 min 3 s, so the hours field appears.
        assertEquals("01:02:03", TimeFormatter.formatDuration(3723000L));
        // formatMinutes keeps counting minutes past 60, so 3725 s gives 62:05.
        assertEquals("62:05", TimeFormatter.formatMinutes(3725000L));
    }
}
