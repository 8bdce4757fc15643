/*
 * Checks getCurRange on a ResourceListConfig parsed by Gson from "resource_list" JSON, and on an
 * empty config.
 */
package offline.config;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceListConfigTest {

    @Test
    public void curRangeComesFromTheParsedListOrIsMinusOne() {
        ResourceListConfig config = new Gson().fromJson(
                "{\"resource_list\":[{\"resource_id\":\"hy1\",\"curRange\":3},{\"resource_id\":\"hy1\",\"curRange\":5}]}",
                ResourceListConfig.class);
        // Both entries have the id "hy1", and the later value 5 is returned, not 3.
        assertEquals(5, config.getCurRange("hy1"));
        assertEquals(-1, config.getCurRange("none"));
        // A config built without JSON, so with no list, still returns -1 rather than failing.
        assertEquals(-1, new ResourceListConfig().getCurRange("none"));
    }
}
