/*
 * Checks the StringParser fallbacks: text that is not a number, and null, both parse to 0, while
 * true parses to true and both maybe and null give false.
 */
package app.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringParserTest {

    @Test
    public void configStringsParseWithDefaults() {
        assertEquals(12, StringParser.parseInt("12"));
        assertEquals(0, StringParser.parseInt("x"));
        assertEquals(0, StringParser.parseInt(null));
        assertTrue(StringParser.parseBoolean("true"));
        assertFalse(StringParser.parseBoolean("maybe"));
        assertFalse(StringParser.parseBoolean(null));
    }
}
