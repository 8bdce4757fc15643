/*
 * Checks that QueryToMapFunction turns a query string into a map of names to values. It gives null
 * for text it refuses and for an argument that is not a string.
 */
package chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.expression.FunctionContext;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueryToMapFunctionTest {

    private final FunctionContext context = new FunctionContext(null);

    @Test
    public void queryStringBecomesMap() {
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("a", "1");
        expected.put("b", "2");
        assertEquals(expected, new QueryToMapFunction().invoke(context, "a=1&b=2", null));
    }

    @Test
    public void malformedOrRepeatedOrNonStringGivesNull() {
        QueryToMapFunction queryToMap = new QueryToMapFunction();
        // A repeated name makes the whole result null, not a map holding one of the values.
        assertNull(queryToMap.invoke(context, "a=1&a=2", null));
        assertNull(queryToMap.invoke(context, "", null));
        assertNull(queryToMap.invoke(context, 42, null));
    }
}
