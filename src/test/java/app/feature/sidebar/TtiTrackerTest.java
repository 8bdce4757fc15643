/*
 * Checks that TtiTracker.reportTimings writes each timing as an offset from a base time into the
 * log's extra JSON, under the key given. The stored offset depends on when convertTimestamp runs,
 * so the test computes the expected value just before and just after the call and requires the
 * stored value to lie between them.
 */
package app.feature.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbeno.gifshow.apm.ApmTracker;

import java.util.HashMap;

import json.ButtonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TtiTrackerTest {

    @Test
    public void reportTimingsStoresOffsetTimesAsJsonExtra() {
        // A wall time 300 ms in the past gives convertTimestamp a real earlier moment to convert.
        long wall = System.currentTimeMillis() - 300;
        HashMap<String, Long> timings = new HashMap<>();
        timings.put("a", wall);
        ButtonData log = new ButtonData();

        // The 1000 passed to reportTimings is added to the converted time.
        long before = 1000 + ApmTracker.getInstance().convertTimestamp(wall);
        TtiTracker.INSTANCE.reportTimings(log, 1000, timings, "tti");
        long after = 1000 + ApmTracker.getInstance().convertTimestamp(wall);

        JsonObject extra = JsonParser.parseString((String) log.get("tti")).getAsJsonObject();
        long offset = extra.get("a").getAsLong();
        // Later readings are smaller, so the stored offset must lie between the value read after
        // the call and the one read before.
        assertTrue(offset <= before && offset >= after);
        assertEquals("LLMERCHANT_TTI", TtiTracker.logBizProvider.getLogBiz());
    }
}
