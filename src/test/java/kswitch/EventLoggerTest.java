/*
 * Covers three parts of the switch logging code. An error log adds one event to the shared
 * session. The memory cache stores entries yet reports itself disabled. A switch entry turns a
 * value change into JSON only for an update record.
 */
package kswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonPrimitive;

import azeroth.AzerothHolder;
import logger.EventReporter;
import switchcore.SwitchValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void logErrorReportsOneRecordTaggedE() {
        // The session's event list is shared across tests, so the count taken before the call is
        // the baseline rather than zero.
        int before = AzerothHolder.get().getSession().events.size();

        LogManager.getInstance().getEventLogger().logError("t", "m");

        assertEquals(before + 1, AzerothHolder.get().getSession().events.size());
        // The new event was appended, so it sits at index before.
        EventReporter event = AzerothHolder.get().getSession().events.get(before);
        assertEquals("t", event.key);
        assertTrue(event.value.contains("\"level\":\"E\""));
        assertTrue(event.value.contains("\"message\":\"m\""));
    }

    @Test
    public void memoryCacheKeepsAffectEntriesButIsNeverEnabled() {
        MemorySwitchCache cache = new MemorySwitchCache("SOURCE_DEFAULT");
        cache.put("k", new SwitchValue("1", "tag", new JsonPrimitive(true)));

        assertFalse(cache.isEnabled());
        // Stored under k, the entry appears under affect_k.
        assertNotNull(cache.getEntries().get("affect_k"));
    }

    @Test
    public void onlyAnUpdateRecordCountsAValueChangeAlone() {
        SwitchValue old = new SwitchValue("1", "tag", new JsonPrimitive(1));
        SwitchValue changed = new SwitchValue("1", "tag", new JsonPrimitive(2));

        // Old value 1 and new value 2 differ, yet only the update record type yields JSON. The
        // valid type and an unknown type without an old value give null.
        assertNotNull(new SwitchEntry("SOURCE_DEFAULT", "k", changed, "KSWITCH_CONFIG_UPDATE").toJson(old));
        assertNull(new SwitchEntry("SOURCE_DEFAULT", "k", changed, "KSWITCH_CONFIG_VALID").toJson(old));
        assertNull(new SwitchEntry("SOURCE_DEFAULT", "k", changed, "OTHER").toJson(null));
    }
}
