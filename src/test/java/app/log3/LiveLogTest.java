/*
 * Checks that LiveLog.log adds "[WayneLog]Live " in front of the tag before handing the tag and
 * message to the static sink. With no sink set, the call returns without throwing. The After hook
 * clears the static sink between tests.
 */
package app.log3;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveLogTest {

    @After
    public void clearSink() {
        LiveLog.sink = null;
    }

    @Test
    public void logIsPrefixedAndHandedToTheSink() {
        List<String> lines = new ArrayList<>();
        LiveLog.sink = (tag, message) -> lines.add(tag + "|" + message);
        LiveLog.log("P", "hi");
        assertEquals(1, lines.size());
        assertEquals("[WayneLog]Live P|hi", lines.get(0));
    }

    @Test
    public void logWithoutSinkIsDropped() {
        LiveLog.log("P", "hi");
    }
}
