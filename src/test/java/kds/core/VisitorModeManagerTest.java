/*
 * Checks that the visitor id is a UUID string that stays the same for later calls in the same
 * process.
 */
package kds.core;

import static org.junit.Assert.assertEquals;

import java.util.UUID;
import org.junit.Test;

public class VisitorModeManagerTest {
    @Test
    public void theVisitorIdIsOneUuidForTheWholeProcess() {
        String id = VisitorModeManager.instance.getVisitorId();
        // Parsing and printing it back gives the same text, so the id is in canonical UUID form.
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, VisitorModeManager.instance.getVisitorId());
    }
}
