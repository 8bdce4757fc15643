/*
 * Checks that a stat sent through MatrixReporter's reporter and then flushed reaches the shared
 * analytics session as one event. That event must carry the same key, the JSON serialised as its
 * value, and the expected config name.
 */
package app.wake;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import azeroth.AzerothHolder;

import com.google.gson.JsonObject;

import java.util.List;

import logger.EventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixReporterTest {

    @Test
    public void reportedStatReachesTheAnalyticsSession() {
        JsonObject json = new JsonObject();
        json.addProperty("install", false);
        List<EventReporter> events = AzerothHolder.get().getSession().events;
        // The session list is shared, so the test counts from its size before reporting rather
        // than from zero.
        int before = events.size();

        MatrixReporter.INSTANCE.getReporter().report(RuntimeEnvironment.getApplication(), "wake_stat", json, 1.0f);
        // flush is called so the event is in the session's list before the asserts read it.
        MatrixReporter.INSTANCE.getReporter().flush();

        assertEquals(before + 1, events.size());
        EventReporter event = events.get(before);
        assertEquals("wake_stat", event.key);
        assertEquals("{\"install\":false}", event.value);
        assertEquals("Kuaiwake", event.config.name);
    }
}
