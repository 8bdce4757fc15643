/*
 * Checks that fillIconTable adds an entry to the given map whose key is a drawable resource id and
 * whose value is a pair of resource ids.
 */
package resourcemap;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.kuaishou.llmerchant.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KrnPageLoadTimeReportTest {

    @Test
    public void fillIconTableMapsDrawablesToResourcePairs() {
        Map<Integer, Pair<Integer, Integer>> table = new HashMap<>();
        new KrnPageLoadTimeReport().fillIconTable(table);
        assertEquals(new Pair<>(2131761257, 2131102049), table.get(2131231674));
        // Looking up by the generated drawable constant must return the same pair as looking up by
        // the literal key, so the two ids have to agree in this build.
        assertEquals(new Pair<>(2131761257, 2131102049), table.get(R.drawable.common_base_close_24));
    }
}
