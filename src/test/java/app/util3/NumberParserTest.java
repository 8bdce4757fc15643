/*
 * Checks that the parse-or-default helpers return the parsed value for good input and the fallback
 * for empty text, non-numbers, or an int one past Integer.MAX_VALUE.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberParserTest {
    @Test
    public void emptyOrBadNumbersFallBackToTheDefault() {
        assertEquals(42, NumberParser.parseIntOrDefault("42", 7));
        assertEquals(7, NumberParser.parseIntOrDefault("", 7));
        assertEquals(7, NumberParser.parseIntOrDefault("2147483648", 7));
        assertEquals(5L, NumberParser.parseLongOrDefault("x", 5L));
        assertEquals(1.5f, NumberParser.parseFloatOrDefault("1.5", 0f), 0f);
    }
}
