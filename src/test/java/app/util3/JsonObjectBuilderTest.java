/*
 * Checks the text JsonObjectBuilder produces. Quotes and newlines in values are escaped, a null
 * value becomes an empty string, a builder with no fields yields empty text rather than {}, and
 * putObject nests another builder as an object.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonObjectBuilderTest {
    @Test
    public void buildsEscapedJsonAndEmptyBuilderGivesEmptyText() {
        assertEquals("{\"a\":\"x\"}", JsonObjectBuilder.create().putString("a", "x").toJson());
        assertEquals("{\"q\":\"say \\\"hi\\\"\\n\"}", JsonObjectBuilder.create().putString("q", "say \"hi\"\n").toJson());
        assertEquals("{\"s\":\"\"}", JsonObjectBuilder.create().putString("s", null).toJson());
        assertEquals("", JsonObjectBuilder.create().toJson());
    }

    @Test
    public void putObjectWritesTheNestedObjectAsJson() {
        JsonObjectBuilder inner = JsonObjectBuilder.create().putString("a", "x");
        assertEquals("{\"o\":{\"a\":\"x\"}}", JsonObjectBuilder.create().putObject("o", inner).toJson());
    }
}
