/*
 * Checks that AbLogEntry.create builds a log item with count 1 from a ServiceHolder that has a
 * group id. An update returns the same entry, adds one to the count and takes the holder's policy.
 * A null holder or a null group id is ignored by both calls.
 */
package experiment.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velbeno.experiment.ServiceHolder;
import org.junit.Test;

public class AbLogEntryTest {

    @Test
    public void createCountsOneAndUpdateCountsOnMore() {
        AbLogEntry entry = AbLogEntry.create(new ServiceHolder("g1", true, 3));
        assertEquals(1, entry.mLogItem.getCount());
        assertEquals("g1", entry.mLogItem.getGroupId());
        assertTrue(entry.mLogItem.getDynamicFlag());
        assertSame(entry, entry.update(new ServiceHolder("g1", false, 5)));
        assertEquals(2, entry.mLogItem.getCount());
        // The dynamic flag stays true after an update that passes false, so once it is set it is
        // not cleared.
        assertTrue(entry.mLogItem.getDynamicFlag());
        assertEquals(5, entry.mLogPolicy);
    }

    @Test
    public void missingHolderOrGroupIsIgnored() {
        assertNull(AbLogEntry.create(null));
        assertNull(AbLogEntry.create(new ServiceHolder(null, false, 0)));
        AbLogEntry entry = AbLogEntry.create(new ServiceHolder("g1", false, 1));
        entry.update(null);
        // A holder with no group id changes neither the count nor the policy, so policy 9 is not
        // taken.
        entry.update(new ServiceHolder(null, false, 9));
        assertEquals(1, entry.mLogItem.getCount());
        assertEquals(1, entry.mLogPolicy);
    }
}
