package com.kwai.framework.network.keyconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import network.keyconfig.AllEnableFlags;
import network.keyconfig.TimeRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Part 09: the key-config Stag adapters read and write their JSON keys. */
@RunWith(RobolectricTestRunner.class)
public class KeyConfigTypeAdaptersTest {
    private final Gson gson = new Gson();

    @Test
    public void timeRangeRoundTrips() throws Exception {
        TimeRange$TypeAdapter adapter = new TimeRange$TypeAdapter(gson);
        TimeRange range = adapter.fromJson("{\"end\":2,\"x\":9,\"start\":1}");
        assertEquals(1, range.mStart);
        assertEquals(2, range.mEnd);
        assertEquals("{\"start\":1,\"end\":2}", adapter.toJson(range));
        assertNull(adapter.fromJson("[1,2]"));
    }

    @Test
    public void enableFlagsUseTheirServerKeys() throws Exception {
        WebLocationConfigModel$TypeAdapter adapter = new WebLocationConfigModel$TypeAdapter(gson);
        AllEnableFlags flags = adapter.fromJson("{\"latlonAllEnable\":true}");
        assertTrue(flags.latLonAllEnable);
        assertEquals("{\"latlonAllEnable\":true,\"llAllEnable\":false}", adapter.toJson(flags));
    }
}
