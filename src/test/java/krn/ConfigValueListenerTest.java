/*
 * Checks that ConfigValueListener parses each switch value's JSON into the given map type and puts
 * it into a ConfigStore, replacing the earlier map rather than merging into it, and that a null
 * value leaves an empty map.
 */
package krn;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import switchlistener.SwitchValue;

@RunWith(RobolectricTestRunner.class)
public class ConfigValueListenerTest {

    /**
     * A TypeToken keeps the generic Map<String, String> type that Gson needs. A plain Map.class
     * would not carry it.
     */
    private static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {}.getType();

    @Test
    public void switchValueReplacesTheStoredMap() {
        ConfigStore store = new ConfigStore();
        ConfigValueListener listener = new ConfigValueListener(store, MAP_TYPE);

        listener.onValueChanged("k", new SwitchValue("{\"bridgeA\":\"pluginA\"}"));
        listener.onValueChanged("k", new SwitchValue("{\"bridgeB\":\"pluginB\"}"));

        // After both updates only bridgeB is left, so the second map replaced the first.
        assertEquals(1, store.map.size());
        assertEquals("pluginB", store.map.get("bridgeB"));
    }

    @Test
    public void missingValueLeavesAnEmptyMap() {
        ConfigStore store = new ConfigStore();
        new ConfigValueListener(store, MAP_TYPE).onValueChanged("k", new SwitchValue(null));

        // The store holds an empty map rather than null, since size() is called on it.
        assertEquals(0, store.map.size());
    }
}
