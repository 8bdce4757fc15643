/*
 * Round-trips a string list through StringListConverter and checks that an empty column or a null
 * list maps to null.
 */
package app.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class StringListConverterTest {

    @Test
    public void storesCommaSeparatedAndReadsBack() {
        StringListConverter converter = new StringListConverter();
        String stored = converter.convertToDatabaseValue(List.of("a", "b"));
        // Each element is followed by a comma, the last one included, yet reading back gives
        // exactly the two elements with no empty third.
        assertEquals("a,b,", stored);
        assertEquals(List.of("a", "b"), converter.convertToEntityProperty(stored));
    }

    @Test
    public void emptyOrNullGivesNull() {
        StringListConverter converter = new StringListConverter();
        assertNull(converter.convertToEntityProperty(""));
        assertNull(converter.convertToDatabaseValue(null));
    }
}
