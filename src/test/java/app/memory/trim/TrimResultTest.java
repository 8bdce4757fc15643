/*
 * Checks that TrimListenerWrapper passes each TrimResult on to its listener, that a result's
 * toString names the action and whether it succeeded, and that a wrapper around null drops
 * results.
 */
package app.memory.trim;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrimResultTest {

    @Test
    public void wrapperForwardsResultsThatDescribeTheirAction() {
        List<String> seen = new ArrayList<>();
        TrimListener listener = new TrimListenerWrapper(result -> seen.add(result.toString()));
        listener.onTrim(new TrimResult(1, 0));
        listener.onTrim(new TrimResult(2, -1, null));
        // A wrapper with no listener accepts the result without error and adds nothing to seen.
        new TrimListenerWrapper(null).onTrim(new TrimResult(2, 0));

        assertEquals("heap_trimmer_init : success", seen.get(0));
        // Action 2 with code -1 reads as a failed trim and carries its extra info, here null.
        assertEquals("heap_trimmer_trim : fail, extraInfo: null", seen.get(1));
        assertEquals(2, seen.size());
    }
}
