/*
 * Tests FixedLevelSource, which reports the one level given when it is built, and tests
 * LevelComparator's equality check on levels.
 */
package app.perf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import perfapi.LowestLevel;

public class FixedLevelSourceTest {
    /**
     * A two-value enum in which LOW is declared before HIGH.
     */
    enum Level implements LowestLevel<Level> { LOW, HIGH }

    @Test
    public void observerGetsTheFixedLevelOnceOnAdd() {
        FixedLevelSource<Level> source = new FixedLevelSource<>(Level.HIGH);
        List<Level> seen = new ArrayList<>();
        source.addObserver(seen::add);
        source.release();
        // The level arrives once, when the observer is added; release sends nothing more.
        assertEquals(1, seen.size());
        assertEquals(Level.HIGH, seen.get(0));
        // getCurrentLevel still returns the fixed level after release.
        assertEquals(Level.HIGH, source.getCurrentLevel());
    }

    @Test
    public void levelsCompareEqualOnlyWhenTheyRankTheSame() {
        assertTrue(LevelComparator.INSTANCE.test(Level.LOW, Level.LOW));
        assertFalse(LevelComparator.INSTANCE.test(Level.LOW, Level.HIGH));
    }
}
