/*
 * Checks the widget calls of the "social" bridge namespace. Asking whether a widget was added
 * answers result 1 with isAdd false, and asking to add one answers -1 with "widget unavailable".
 * BridgeCalls collects the answers in call order.
 */
package social;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BridgeCalls;

/** The "social" namespace's widget calls: this app ships no home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class AddWidgetApiImplTest {

    @Test
    public void noWidgetOfTheAppIsAddedAndNoneCanBePinned() {
        BridgeCalls bridge = new BridgeCalls();
        for (String method : new String[]{"isAddIntimateWidget", "toAddWidget"}) {
            // Each call is made without a page and with empty JSON parameters.
            bridge.call(null, "social", method, "{}");
        }
        assertEquals(Arrays.asList("{\"result\":1,\"isAdd\":false}", "-1:widget unavailable"), bridge.answers);
    }
}
