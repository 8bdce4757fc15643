/*
 * Checks NewEventFunction, which wraps a new event named with the EVE prefix in a ServiceHolder
 * and rejects a name it does not know. It also checks LogEventConvertor's static page tracking:
 * the last entered and left page names, and a bounded history of page events.
 */
package chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kwai.sdk.eve.proto.PageEvent;

import app.expression.FunctionContext;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogEventConvertorTest {

    @Test
    public void newEventsAreWrappedAndPageEventsTrackEnterAndLeavePages() {
        // The name is case-sensitive: EVEPageEvent yields a PageEvent, while EVEpageEvent throws.
        Object holder = new NewEventFunction().invoke(new FunctionContext(null), "EVEPageEvent", null);
        assertTrue(((ServiceHolder) holder).getLite() instanceof PageEvent);
        try {
            new NewEventFunction().invoke(new FunctionContext(null), "EVEpageEvent", null);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("error event name for new instance : EVEpageEvent", expected.getMessage());
        }

        // These tracking fields are static, so they are reset before any events are fed in.
        LogEventConvertor.pageNameOnEnter = "LAUNCH";
        LogEventConvertor.pageNameOnLeave = "LAUNCH";
        LogEventConvertor.pageEventNames.clear();
        PageEvent enterA = page("A", PageEvent.SubAction.PAGE_ENTER);
        PageEvent enterB = page("B", PageEvent.SubAction.PAGE_RESUME);
        LogEventConvertor.instance.onEventConverted(enterA);
        LogEventConvertor.instance.onEventConverted(enterB);
        LogEventConvertor.instance.onEventConverted(page("A", PageEvent.SubAction.PAGE_LEAVE));

        assertEquals("B", LogEventConvertor.pageNameOnEnter);
        assertEquals("A", LogEventConvertor.pageNameOnLeave);
        // Each event stores the name current before it. A's enter stores LAUNCH and B's resume
        // stores A. A's leave stores the previous leave name, LAUNCH.
        assertEquals(Arrays.asList("LAUNCH", "A", "LAUNCH"), new ArrayList<>(LogEventConvertor.pageEventNames.values()));
        // The history keeps the last four page events only.
        for (int i = 0; i < 3; i++) {
            LogEventConvertor.instance.onEventConverted(page("P" + i, PageEvent.SubAction.PAGE_ENTER));
        }
        // Three more events make six, of which the four newest stay, so enterA has been dropped.
        assertEquals(4, LogEventConvertor.pageEventNames.size());
        assertTrue(!LogEventConvertor.pageEventNames.containsKey(enterA));
    }

    private static PageEvent page(String name, PageEvent.SubAction subAction) {
        return PageEvent.newBuilder().setPage(name).setSubAction(subAction).build();
    }
}
