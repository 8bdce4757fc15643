/*
 * Checks that StringMapConverter writes a string map as compact JSON and parses it back to an
 * equal map, and that an empty column or a null map gives null.
 */
package app.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringMapConverterTest {

    @Test
    public void storesTheMapAsJsonAndReadsItBack() {
        StringMapConverter converter = new StringMapConverter();
        assertEquals("{\"a\":\"1\"}", converter.convertToDatabaseValue(Map.of("a", "1")));
        assertEquals(Map.of("a", "1"), converter.convertToEntityProperty("{\"a\":\"1\"}"));
        // An empty stored string gives null rather than an empty map.
        assertNull(converter.convertToEntityProperty(""));
        assertNull(converter.convertToDatabaseValue(null));
    }
}
