/*
 * Checks that MapDeserializer, registered with Gson for the exact Map<String, Object> type, turns
 * a parsed JSON tree into plain Java values: arrays become ArrayList, objects become maps, and
 * numbers, booleans and strings keep plain Java types.
 */
package com.kwai.sharelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.kwai.sharelib.tools.MapDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MapDeserializerTest {

    @Test
    public void jsonTreeBecomesPlainMapsAndLists() {
        Type type = new TypeToken<Map<String, Object>>() {}.getType();
        Gson gson = new GsonBuilder().registerTypeAdapter(type, new MapDeserializer()).create();
        Map<String, Object> map = gson.fromJson("{\"a\":[1,{\"b\":true}],\"c\":1.5,\"s\":\"x\"}", type);
        List<?> a = (List<?>) map.get("a");
        assertTrue(a instanceof ArrayList);
        // The integral 1 must come back as a Long, so an Integer here would fail the assertEquals
        // against 1L, while the fractional 1.5 below comes back as a Double.
        assertEquals(1L, a.get(0));
        assertEquals(true, ((Map<?, ?>) a.get(1)).get("b"));
        assertEquals(1.5, map.get("c"));
        assertEquals("x", map.get("s"));
    }
}
