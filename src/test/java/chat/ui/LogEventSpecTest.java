/*
 * Parses names with the LOG. prefix through LogEventSpec.FACTORY and runs ToJsonObjectFunction on
 * good and bad JSON.
 */
package chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kuaishou.eve.kit.api.logSDK.LogEventType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log-spec names map to event kinds, and JSON text becomes an object for rules. */
@RunWith(RobolectricTestRunner.class)
public class LogEventSpecTest {

    @Test
    public void logNamesMapToEventKinds() {
        assertEquals(LogEventType.ClickEvent, ((LogEventSpec) LogEventSpec.FACTORY.parse("LOG.ClickEvent")).type);
        // A name after the prefix that matches no event kind gives unknown instead of null.
        assertEquals(LogEventType.unknown, ((LogEventSpec) LogEventSpec.FACTORY.parse("LOG.Foo")).type);
        // The prefix is matched case-sensitively, so lower-case log gives no spec.
        assertNull(LogEventSpec.FACTORY.parse("log.ClickEvent"));
    }

    @Test
    public void toJsonObjectGivesNullForBadText() {
        ToJsonObjectFunction function = new ToJsonObjectFunction();
        assertEquals(1, ((JSONObject) function.invoke(null, "{\"a\":1}", null)).optInt("a"));
        // Malformed text makes the function return null instead of throwing.
        assertNull(function.invoke(null, "{bad", null));
    }
}
