/*
 * Checks BridgeUtils.parseJsonArg on three inputs. Valid JSON becomes an Arg and empty text gives
 * null without calling onError. Malformed JSON gives null, reports -1 with a message, and leaves a
 * warning in the CommercialLogger cache.
 */
package bridge.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.logging.CommercialLogger;
import com.kwai.adclient.kscommerciallogger.LogCache;

@RunWith(RobolectricTestRunner.class)
public class BridgeUtilsTest {

    /**
     * Target type for parsing: the JSON key name fills this field.
     */
    public static class Arg {
        public String name;
    }

    @Test
    public void jsonArgIsParsedAndBadJsonReportsMinusOne() {
        // One-element arrays let the anonymous callback store values that the test reads back
        // afterwards.
        int[] code = {0};
        String[] message = {null};
        BridgeCallback callback = new BridgeCallback() {
            @Override public void onSuccess(Object result) { }
            @Override public void onError(int errorCode, String errMsg) {
                code[0] = errorCode;
                message[0] = errMsg;
            }
        };

        assertEquals("a", BridgeUtils.parseJsonArg(null, "{\"name\":\"a\"}", Arg.class, callback).name);
        assertNull(BridgeUtils.parseJsonArg(null, "", Arg.class, callback));
        // code is still 0, so neither the valid nor the empty input reached onError.
        assertEquals(0, code[0]);

        // Records the cache size before the bad parse, so the new warning is found at exactly that
        // index.
        int cached = CommercialLogger.getInstance().cachedLogs.size();
        assertNull(BridgeUtils.parseJsonArg(null, "{bad", Arg.class, callback));
        assertEquals(-1, code[0]);
        assertNotNull(message[0]);
        // No log callback is set, so the warning waits in the logger's cache.
        LogCache warning = CommercialLogger.getInstance().cachedLogs.get(cached);
        assertEquals(LogCache.LogLevel.W, warning.level);
        assertEquals("BridgeHandler", warning.module);
    }
}
